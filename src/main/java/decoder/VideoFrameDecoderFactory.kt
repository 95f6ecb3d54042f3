package decoder

typealias VideoFrameDecoderFactory = coil.decode.VideoFrameDecoder.Factory
