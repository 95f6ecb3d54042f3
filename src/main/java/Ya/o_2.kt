package Ya

/** A four-argument function (a pager page in compiled form: scope, page, composer, changed) under its obfuscated name. */
typealias o_2 = (Any?, Any?, Any?, Any?) -> Any?
