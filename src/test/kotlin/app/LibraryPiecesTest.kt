/*
 * Tests library pieces one at a time under Robolectric: the advertising-id proxy over an
 * in-process Binder, the elevation overlay's tinting, per-card state storage, DivMapper's
 * dispatch, LazyValue with ObservableProperty, and ValueValidator's kind-selected checks. Each
 * test builds its own inputs and shares no state with the others.
 */
package app

import android.graphics.Color
import android.os.Binder
import android.os.Parcel
import android.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import app.adid.AdvertisingIdProxy
import app.theme.overlay.ElevationOverlayProvider
import card.state.CardStateStore
import com.meldero.R
import div.Div
import div.ExpressionResolver
import div.mapper.DivMapper
import lazy.LazyValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import property.observable.ObservableProperty
import validation.ValueValidator
import kotlin.reflect.KProperty

@RunWith(RobolectricTestRunner::class)
class LibraryPiecesTest {
    @Test
    fun advertisingIdProxyAsksTheBinder() {
        // Every call the proxy makes lands here. The interface token is enforced and the
        // no-exception header is written, then the reply depends on the code: 1 gives the id
        // string, 6 gives 0, and 2 gives 1 only when the sent int is 1. Any other code is refused.
        val service = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService")
                reply!!.writeNoException()
                when (code) {
                    1 -> reply.writeString("ad-id")
                    6 -> reply.writeInt(0)
                    2 -> reply.writeInt(if (data.readInt() == 1) 1 else 0)
                    else -> return false
                }
                return true
            }
        }
        val proxy = AdvertisingIdProxy(service)
        assertEquals("ad-id", proxy.advertisingId)
        assertFalse(proxy.isAdIdLimited)
        assertTrue(proxy.isAdIdEnabled)
    }

    @Test
    fun elevationOverlayTintsOnlyTheSurface() {
        val provider = ElevationOverlayProvider(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents))
        val surface = provider.surfaceColor
        // A nonzero elevation must change the surface colour and zero must not, while a colour
        // other than the surface comes back unchanged even at 8f.
        assertNotEquals(surface, provider.compositeOverlay(surface, 8f))
        assertEquals(surface, provider.compositeOverlay(surface, 0f))
        assertEquals(Color.RED, provider.compositeOverlay(Color.RED, 8f))
    }

    @Test
    fun cardStateStoreKeepsStatesPerCard() {
        val store = CardStateStore()
        // States are keyed by card and then by path, so another card with the same path finds
        // null; the root state is kept per card.
        store.putState("card", "a", "open")
        store.putRootState("card", "root")
        assertEquals("open", store.getState("card", "a"))
        assertNull(store.getState("other", "a"))
        assertEquals("root", store.getRootState("card"))
    }

    @Test
    fun divMapperDispatchesByKind() {
        val mapper = object : DivMapper<String>() {
            override fun convert(data: Div, resolver: ExpressionResolver) = "convert"
            override fun visit(data: Div.f_2, resolver: ExpressionResolver) = "f"
            override fun visit(data: Div.b_2, resolver: ExpressionResolver) = "b"
        }
        val resolver = object : ExpressionResolver {}
        // b_2 and f_2 reach their overridden visit methods, while c_2 and q_2 have no override
        // here and end in convert.
        assertEquals(listOf("b", "f", "convert", "convert"), listOf(Div.b_2(), Div.f_2(), Div.c_2(), Div.q_2()).map { mapper.map(it, resolver) })
    }

    @Test
    fun lazyValueInitialisesOnceAndPropertyVetoes() {
        var calls = 0
        val lazyValue = LazyValue { ++calls }
        // Both reads give 1, so the initializer ran only once.
        assertEquals(1, lazyValue.get())
        assertEquals(1, lazyValue.get())
        val changes = mutableListOf<Int>()
        val property = object : ObservableProperty<Int>(0) {
            // Returning false vetoes the write, so -1 is dropped, the value stays 0 and
            // afterChange sees only 5.
            override fun beforeChange(property: KProperty<*>, oldValue: Int, newValue: Int) = newValue >= 0
            override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) { changes += newValue }
        }
        var value by property
        value = -1
        value = 5
        assertEquals(5, value)
        assertEquals(listOf(5), changes)
    }

    @Test
    fun valueValidatorChecksByKind() {
        // The int picks the check: kind 1 accepts 0L, kind 7 accepts 1.0 but not 1.5, and kind 0
        // rejects a string and an empty list but passes a one-element list.
        assertTrue(ValueValidator(1).accepts(0L))
        assertTrue(ValueValidator(7).accepts(1.0))
        assertFalse(ValueValidator(7).accepts(1.5))
        assertFalse(ValueValidator(0).accepts(""))
        assertFalse(ValueValidator(0).isValid(emptyList<Any>()))
        assertTrue(ValueValidator(0).isValid(listOf(1)))
    }
}
