package app.library

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.media.IndexedCollection

@Composable
fun PackageListContent(
    packages: IndexedCollection,
    modifier: Modifier,
    isLoading: Boolean,
    onItemClick: (Any) -> Unit,
    onActionClick: () -> Unit
) {
    // The scroll state is remembered, so the scroll position survives recomposition.
    val scrollable = modifier.withScrollable(rememberScrollState())
    Column(modifier = scrollable.padding(16.dp)) {
        // Empty texts and null slots leave this header row showing only the loading state and the
        // animated action content.
        SelectableItemRow(isLoading, null, null, null, "", null) {
            AnimatedContentLambda(onActionClick, packages)
        }
        Column(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(8.dp))
                .border(1.dp, Color(0xFFE4E3E6), RoundedCornerShape(8.dp))
        ) {
            PackageMenuItem.entries.forEachIndexed { index, item ->
                if (index > 0) {
                    Spacer(modifier = Modifier.fillMaxWidth().height(1.dp).background(Color(0xFFD9D9DB)))
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickableItem { onItemClick(item) }
                        .padding(12.dp),
                    horizontalArrangement = Arrangement.spacedBy(0.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(item.titleRes),
                        modifier = Modifier.weight(1f),
                        style = TextStyleHelper.textStyle(400, 16)
                    )
                    ResourceIcon(
                        Modifier.size(20.dp),
                        R.drawable.ic_chevron_right_24,
                        Color(0xFF666369)
                    )
                }
            }
        }
    }
}

/**
 * Returns true when any parameter pair at the same position differs in whether it maps to a
 * primitive type. Pairing stops at the shorter parameter list. Any other descriptor kinds give
 * false.
 */
fun hasDifferentValueParameterKinds(
    superDescriptor: CallableDescriptor,
    subDescriptor: CallableDescriptor
): Boolean {
    if (subDescriptor is JavaMethodDescriptor && superDescriptor is FunctionDescriptor) {
        val subMethod = subDescriptor
        val superFunction = superDescriptor
        subMethod.valueParameters.size
        superFunction.valueParameters.size
        return subMethod.original.valueParameters.zip(superFunction.original.valueParameters).any { pair ->
            val subParameter = pair.first
            val superParameter = pair.second

            val subFunction = subDescriptor as FunctionDescriptor
            getParameterType(subFunction, subParameter) is PrimitiveParameterType != (getParameterType(superFunction, superParameter) is PrimitiveParameterType)
        }
    }
    return false
}

/**
 * First tries the given index directly, then searches the whole table. When the key is null, the
 * table is empty or the key is not found, the index is returned unchanged, even if it is out of
 * range.
 */
fun findIndexOrDefault(index: Int, key: Any?, slots: SlotTable): Int {
    if (key != null && slots.size != 0) {
        if (index < slots.size && key == slots.keyAt(index)) {
            return index
        }
        val foundIndex = slots.indexOf(key)
        if (foundIndex != -1) {
            return foundIndex
        }
    }
    return index
}

fun getParameterType(
    function: FunctionDescriptor,
    parameter: ValueParameterDescriptor
): SignatureType {

    // Special functions always map the unwrapped parameter type
    if (SignatureTypes.isSpecial(function))
        return SignatureTypes.mapType(AdSizeUtil.unwrapType(parameter.type))

    // A single-parameter member of a built-in class whose parameter type is that same class also
    // maps the unwrapped type.
    if (function.valueParameters.size == 1) {
        val container = function.containingDeclaration

        if (container is ClassDescriptor) {
            val singleParameter = function.valueParameters.single()
            val parameterClass = singleParameter.type.constructor.declarationDescriptor

            if (parameterClass is ClassDescriptor) {
                if (BuiltInsHelper.findBuiltIn(container) != null
                    && FqNameUtils.fqNameOf(container) == FqNameUtils.fqNameOf(parameterClass)) {
                    return SignatureTypes.mapType(AdSizeUtil.unwrapType(parameter.type))
                }
            }
        }
    }

    // No shortcuts possible
    return  SignatureTypes.mapType(parameter.type)
}
