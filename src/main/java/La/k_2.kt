package La

typealias k_2<T> = kotlin.Lazy<T>
