// NavigationActionLambda's kind 1, moved unchanged out of NavigationActionLambda.kt (out of the
// build, group (a)): kotlinx-serialization-json's JsonNamesMap builder (the element names a
// descriptor accepts, with @JsonNames and case-insensitive enums). The app uses the real library.
package app.subscription

            /**
             * Kind 1 builds a map from each accepted name to its element index. captured and
             * target must be the cast types, or this branch throws ClassCastException.
             */
            1 -> {
                val descriptor = captured as Hc.g_2
                val json = target as Kc.c_2
                // The map takes each accepted name to its element index, and insertion order is
                // kept.
                val map = LinkedHashMap<String, Int>()
                // Names are lower-cased when enums are decoded case-insensitively
                val caseInsensitive = json.a.m && descriptor.e() == Hc.l_2.f
                Lc.q_2.g(descriptor, json)
                val count = descriptor.h()
                for (index in 0 until count) {
                    // When the annotation is absent or appears more than once, singleOrNull yields
                    // null and the element adds no alternative names.
                    val jsonNames = descriptor.j(index).filterIsInstance<Kc.u_2>().singleOrNull()
                    if (jsonNames != null) {
                        for (name in jsonNames.names) {
                            // In case-insensitive mode, an alternative name ID on index 2 is
                            // stored as the key id mapped to 2. Otherwise the name is used as
                            // written.
                            val key = if (caseInsensitive) name.lowercase() else name
                            Lc.q_2.a(map, descriptor, key, index)
                        }
                    }
                    // An element's own name is added here only in case-insensitive mode,
                    // lower-cased.
                    val elementName = if (caseInsensitive) descriptor.i(index).lowercase() else null
                    if (elementName != null) {
                        // With case-insensitivity on, an element named Color at index 0 is
                        // therefore also found under color.
                        Lc.q_2.a(map, descriptor, elementName, index)
                    }
                }
                // If no names were added, an empty map is returned instead of the mutable one.
                return if (map.isEmpty()) emptyMap<String, Int>() else map
            }

