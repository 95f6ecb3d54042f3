/*
 * Draws one cell of a lazy staggered grid of saved files: invoke receives the item scope, the
 * index, the composer and a change mask, takes files[index] and renders it through MediaUi.
 * caseIndex picks the cell kind: 0 and 1 give videoItem, and 2 and every other value give
 * imageItem. It also picks the FileClickCallback kind, which is 2, 3, 0 and 1 in that order. Each
 * branch builds a new click callback only when context, navController or the file report a change,
 * or when L returned m_2.a; otherwise it reuses the value L returned. Every branch makes as many W
 * calls as p(false) calls, and that count has to stay equal when steps are added or removed.
 */
@file:OptIn(androidx.compose.animation.ExperimentalSharedTransitionApi::class)

package app.filesync

import J0.m_2
import J0.r_2
import J0.*
import W2.M_2
import android.content.Context
import app.library.MediaUi
import com.pridatra.gpscamera.domain.model.file.SavedFile
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import kotlin.jvm.internal.Lambda

/**
 * Lambda(4) matches Function4. invoke casts its untyped arguments, so anything other than a
 * LazyStaggeredGridItemScope, a Number, an r_2 and a Number throws ClassCastException.
 */
class FileListContent(val files: List<SavedFile>, val itemState: SharedTransitionScope, val itemStyle: AnimatedVisibilityScope, val context: Context, val navController: M_2, val caseIndex: Int) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
   override fun invoke(scope: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
      val items = scope as LazyStaggeredGridItemScope
      val index = (indexArg as Number).toInt()
      val composer = composerArg as r_2
      val changed = (changedArg as Number).toInt()

      // Dirty bits: 4/2 for the item scope, 32/16 for the index
      var dirty = changed
      // This runs only when changed has neither bit 2 nor bit 4. For example, changed 0 with f
      // returning false gives dirty 2.
      if ((changed and 6) == 0) {
         dirty = (if (composer.f(items)) 4 else 2) or changed
      }
      if ((changed and 0x30) == 0) {
         dirty = dirty or (if (composer.d(index)) 32 else 16)
      }

      // 0x93 keeps bits 1, 2, 16 and 128. The body is skipped only when bits 2, 16 and 128 are
      // set, bit 1 is clear and C() is true. For example, changed 128 with both checks false gives
      // dirty 146, which matches; changed 0 gives 18, so the body runs.
      if ((dirty and 0x93) == 146 && composer.C()) {
         composer.Q()
      } else {
         // An index outside files throws IndexOutOfBoundsException.
         val file = files[index]
         when (caseIndex) {
            0 -> {
               composer.W(1582776391)
               composer.W(1297988137)
               // Kotlin's or does not short-circuit, so h, h and f are all called every time,
               // whatever the earlier results.
               val depsChanged = composer.h(context) or composer.h(navController) or composer.f(file)
               var onClick = composer.L()
               if (depsChanged || onClick === m_2.a) {
                  // Kind 2 goes with caseIndex 0.
                  onClick = FileClickCallback(context, navController, file, 2)
                  composer.g0(onClick)
               }
               composer.p(false)
               MediaUi.videoItem(itemState, file, itemStyle, onClick as (Any?) -> Unit, composer, 0)
               composer.p(false)
            }
            1 -> {
               composer.W(1584120055)
               composer.W(1298031849)
               val depsChanged = composer.h(context) or composer.h(navController) or composer.f(file)
               var onClick = composer.L()
               if (depsChanged || onClick === m_2.a) {
                  onClick = FileClickCallback(context, navController, file, 3)
                  composer.g0(onClick)
               }
               composer.p(false)
               MediaUi.videoItem(itemState, file, itemStyle, onClick as (Any?) -> Unit, composer, 0)
               composer.p(false)
            }
            2 -> {
               composer.W(1579960537)
               composer.W(1297892236)
               // Remember the file keyed on the index
               val indexChanged = ((dirty and 0x70) xor 0x30) > 32 && composer.d(index) || (dirty and 0x30) == 32
               var remembered = composer.L()
               val empty = m_2.a
               if (indexChanged || remembered === empty) {
                  composer.g0(file)
                  remembered = file
               }
               val rememberedFile = remembered as SavedFile
               composer.p(false)
               composer.W(1297899721)
               val depsChanged = composer.h(context) or composer.h(navController) or composer.f(file)
               var onClick = composer.L()
               if (depsChanged || onClick === empty) {
                  onClick = FileClickCallback(context, navController, file, 0)
                  composer.g0(onClick)
               }
               composer.p(false)
               // The image comes from rememberedFile, while the callback holds the current
               // files[index].
               MediaUi.imageItem(itemState, rememberedFile, itemStyle, onClick as (Any?) -> Unit, composer, 0)
               composer.p(false)
            }
            else -> {
               composer.W(1581360001)
               composer.W(1297937332)
               // Remember the file keyed on the index
               val indexChanged = ((dirty and 0x70) xor 0x30) > 32 && composer.d(index) || (dirty and 0x30) == 32
               var remembered = composer.L()
               val empty = m_2.a
               if (indexChanged || remembered === empty) {
                  composer.g0(file)
                  remembered = file
               }
               val rememberedFile = remembered as SavedFile
               composer.p(false)
               composer.W(1297945481)
               val depsChanged = composer.h(context) or composer.h(navController) or composer.f(file)
               var onClick = composer.L()
               if (depsChanged || onClick === empty) {
                  // Kind 1 goes with every caseIndex above 2 and with negative values.
                  onClick = FileClickCallback(context, navController, file, 1)
                  composer.g0(onClick)
               }
               composer.p(false)
               MediaUi.imageItem(itemState, rememberedFile, itemStyle, onClick as (Any?) -> Unit, composer, 0)
               composer.p(false)
            }
         }
      }
      return Unit
   }
}
