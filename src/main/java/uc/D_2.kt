package uc

typealias D_2 = kotlinx.coroutines.CoroutineScope
