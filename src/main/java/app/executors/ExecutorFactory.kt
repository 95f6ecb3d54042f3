/*
 * Gets one of four executors from a container, chosen by kindConstant, and wraps it in e0_2. d
 * builds a q_2 key from a j7 qualifier class and Executor, looks it up with the container's b, and
 * casts the result to Executor. Each companion instance fixes one kind, and any constant outside
 * 0..2 takes the else branch.
 */
package app.executors

import C.l_2
import k7.d_2
import k7.q_2
import uc.e0_2
import java.util.concurrent.Executor

class ExecutorFactory(val kindConstant: Int) : d_2 {
    override fun d(container: l_2): Any = when (kindConstant) {
        BACKGROUND -> {
            val annotated = q_2(j7.a_2::class.java, Executor::class.java)
            e0_2(container.b(annotated) as Executor)
        }
        BLOCKING -> {
            val annotated = q_2(j7.c_2::class.java, Executor::class.java)
            e0_2(container.b(annotated) as Executor)
        }
        LIGHTWEIGHT -> {
            val annotated = q_2(j7.b_2::class.java, Executor::class.java)
            e0_2(container.b(annotated) as Executor)
        }
        else -> {
            val annotated = q_2(j7.d_2::class.java, Executor::class.java)
            e0_2(container.b(annotated) as Executor)
        }
    }

    companion object {
        private const val BACKGROUND = 0
        private const val BLOCKING = 1
        private const val LIGHTWEIGHT = 2
        /**
         * UI is never matched by name in d; uiFactory reaches the j7.d_2 lookup through the else
         * branch.
         */
        private const val UI = 3

        val backgroundFactory: ExecutorFactory = ExecutorFactory(BACKGROUND)
        val blockingFactory: ExecutorFactory = ExecutorFactory(BLOCKING)
        val lightweightFactory: ExecutorFactory = ExecutorFactory(LIGHTWEIGHT)
        val uiFactory: ExecutorFactory = ExecutorFactory(UI)
    }
}
