package T6

typealias InstallException = com.google.android.play.core.install.InstallException
