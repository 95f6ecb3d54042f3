package crossfade

typealias CrossfadeTransitionFactory = coil.transition.CrossfadeTransition.Factory
