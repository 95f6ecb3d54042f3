/*
 * Describes one function shape for a given name on a FunctionBuilder, picking the shape by
 * caseIndex. Each case makes one or more calls to the builder's a, b or c methods, in a fixed
 * order, with the name and BuiltInTypes values. Because the class is a (FunctionBuilder) -> Unit,
 * an instance can be passed wherever such a lambda is expected.
 */
package app.types

import Ub.c_2

class FunctionSignatureBuilder(private val name: String, private val caseIndex: Int) : (FunctionBuilder) -> Unit {
    override fun invoke(function: FunctionBuilder) {
        when (caseIndex) {
            0 -> kotlin.run {
                // The local only aliases BuiltInTypes.b, so the same value is passed twice after
                // the name.
                val koupleType = BuiltInTypes.b
                function.a(name, koupleType, koupleType)
            }

            1 -> function.a(name, BuiltInTypes.b)
            2 -> function.a(name, BuiltInTypes.b)
            3 -> function.c(name, BuiltInTypes.b)
            4 -> function.c(name, BuiltInTypes.b)
            5 -> kotlin.run {
                val tripleType = BuiltInTypes.b
                function.a(name, tripleType, tripleType, tripleType)
            }

            // Cases 6 and 7 make identical calls: two a calls with BuiltInTypes.b, then c with
            // BuiltInTypes.a.
            6 -> kotlin.run {
                function.a(name, BuiltInTypes.b)
                function.a(name, BuiltInTypes.b)
                function.c(name, BuiltInTypes.a)
            }

            7 -> kotlin.run {
                function.a(name, BuiltInTypes.b)
                function.a(name, BuiltInTypes.b)
                function.c(name, BuiltInTypes.a)
            }

            // The nested run blocks add no scope. The case is three a calls, then b with
            // c_2.BOOLEAN.
            8 -> kotlin.run {


                kotlin.run {
                    function.a(name, BuiltInTypes.b)
                    function.a(name, BuiltInTypes.b)
                    function.a(name, BuiltInTypes.b)
                    function.b(c_2.BOOLEAN)
                }
            }

            9 -> kotlin.run {
                val quartetType = BuiltInTypes.b
                function.a(name, quartetType, quartetType, quartetType, quartetType)
            }

            // Cases 10 to 12 are the only ones that pass BuiltInTypes.c, each time as the last
            // argument.
            10 ->  function.c(name, BuiltInTypes.b, BuiltInTypes.c)
            11 -> function.c(name, BuiltInTypes.c)
            12 -> function.a(name, BuiltInTypes.b, BuiltInTypes.c)
            13 -> function.c(name, BuiltInTypes.a)
            14 -> kotlin.run {
                function.a(name, BuiltInTypes.b)
                function.b(c_2.BOOLEAN)
            }

            15 -> kotlin.run {
                function.a(name, BuiltInTypes.b, BuiltInTypes.b)
                function.b(c_2.BOOLEAN)
            }

            16 -> kotlin.run {

                run {
                    function.a(name, BuiltInTypes.b)
                    function.a(name, BuiltInTypes.b)
                    function.b(c_2.BOOLEAN)
                }
            }

            17 -> kotlin.run {
                val iterableType = BuiltInTypes.b
                function.a(name, iterableType)
            }
            18 -> kotlin.run {

                run {
                    function.a(name, BuiltInTypes.b)
                    function.a(name, BuiltInTypes.b)
                }
            }

            19 -> kotlin.run {
                function.a(name, BuiltInTypes.b)
                function.c(name, BuiltInTypes.b)
            }
            20 -> kotlin.run {

                function.a(name, BuiltInTypes.b)
                function.a(name, BuiltInTypes.b)
                function.c(name, BuiltInTypes.b)
            }

            // Cases 3, 4, 21 and 27 make this same single c call with BuiltInTypes.b. So does the
            // else branch, which catches any unmatched caseIndex, including negative ones.
            21 -> function.c(name, BuiltInTypes.b)
            22 -> function.c(name, BuiltInTypes.b, BuiltInTypes.b)
            23 -> function.c(name, BuiltInTypes.b, BuiltInTypes.b)
            24 -> function.a(name, BuiltInTypes.b, BuiltInTypes.b)
            25 -> function.a(name, BuiltInTypes.b)
            26 -> function.a(name, BuiltInTypes.b)
            27 -> function.c(name, BuiltInTypes.b)
            else -> function.c(name, BuiltInTypes.b)
        }
    }
}
