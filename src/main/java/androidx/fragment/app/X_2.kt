package androidx.fragment.app

import androidx.activity.result.contract.ActivityResultContracts

/** The content picker contract (GetContent: a MIME type in, the picked Uri out) under its obfuscated name. */
class X_2(val kind: Int) : ActivityResultContracts.GetContent()
