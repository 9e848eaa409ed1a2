// Stand-in (stubs/): Firebase Common's registrar, here only its cleaning of a name for a user-agent.
package com.google.firebase

object FirebaseCommonRegistrar {
    /** name with the user-agent separators (space and slash) replaced by underscores. */
    @JvmStatic
    fun a(name: String): String = name.replace(' ', '_').replace('/', '_')
}
