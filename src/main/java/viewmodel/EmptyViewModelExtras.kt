package viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

object EmptyViewModelExtras {
    @JvmField
    val instance: CreationExtras = CreationExtras.Empty
}
