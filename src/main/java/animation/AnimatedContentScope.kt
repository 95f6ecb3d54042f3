package animation

typealias AnimatedContentScope = androidx.compose.animation.AnimatedContentScope
