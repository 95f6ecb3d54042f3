package eb

typealias y_2 = kotlin.reflect.KType
