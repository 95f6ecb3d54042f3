package eb

typealias d_2 = kotlin.reflect.KClass<*>
