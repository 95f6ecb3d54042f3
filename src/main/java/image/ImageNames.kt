package image

typealias SubcomposeImageScope = coil.compose.SubcomposeAsyncImageScope
typealias LoadingState = coil.compose.AsyncImagePainter.State.Loading
typealias ErrorState = coil.compose.AsyncImagePainter.State.Error
