package resources

import android.content.Context
import com.google.android.material.resources.MaterialAttributes

/** Theme attribute lookups, handed on to Material's. */
object AttributeResolver {
    @JvmStatic
    fun resolveBoolean(context: Context, attr: Int, defaultValue: Boolean): Boolean =
        MaterialAttributes.resolveBoolean(context, attr, defaultValue)
}
