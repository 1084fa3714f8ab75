/*
 * Drives SelectDeliveryActivity directly from intents that always carry product count 2, country
 * KR and preselected company id 1. For each company in the ShippingCompanyInformation extra the
 * activity shows a ShippingCompanyItemView and marks the preselected one. On confirm it finishes
 * with the chosen id as selectedDeliveryCompanyId. When the company list is empty or the extra is
 * absent, it finishes during setup without a result.
 */
package co.valmetro.weply.screen.shop.checkout.shipping

import android.app.Activity
import android.content.Intent
import android.view.View
import app.checkout.ShippingCompanyItemView
import co.valmetro.weply.R
import co.valmetro.weply.entity.ShippingCompanyInformation
import co.valmetro.weply.entity.ShippingCompanyInformation.ShippingCompany
import co.valmetro.weply.screen.shop.checkout.shipping.company.SelectDeliveryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.tap
import java.math.BigDecimal

/** The delivery-company choice, which nothing in the built program opens yet: from its intent's extras. */
@RunWith(RobolectricTestRunner::class)
class SelectDeliveryTest {
    /**
     * Every company has the same two amounts, 5.00 and zero, and no further data, so only the id
     * and the name tell rows apart.
     */
    private fun company(id: Long, name: String) =
        ShippingCompany(id, BigDecimal("5.00"), BigDecimal.ZERO, name, "", emptyList(), null)

    private fun open(companies: List<ShippingCompany>?): Activity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SelectDeliveryActivity::class.java)
            .putExtra("productCount", 2).putExtra("selectedDeliveryCompanyId", 1L).putExtra("countryCode", "KR")
        // Passing null leaves the information extra out, which is a separate case from passing an
        // empty list.
        if (companies != null) intent.putExtra("shippingCompanyInformation", ShippingCompanyInformation(companies, BigDecimal.ONE, false))
        return Robolectric.buildActivity(SelectDeliveryActivity::class.java, intent).setup().get()
    }

    /**
     * Rows are found by walking the whole view tree from the decor view depth first, so they come
     * back in child order without relying on any container id.
     */
    private fun rows(screen: Activity): List<ShippingCompanyItemView> {
        val found = ArrayList<ShippingCompanyItemView>()
        fun walk(v: View) {
            if (v is ShippingCompanyItemView) found += v else if (v is android.view.ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(screen.window.decorView)
        return found
    }

    @Test
    fun theChosenCompanyIsHandedBack() {
        val screen = open(listOf(company(1L, "Post"), company(2L, "Courier")))
        val rows = rows(screen)
        assertEquals(listOf(1L, 2L), rows.map { it.deliveryCompanyId })
        // The intent's preselected id 1 marks the first row.
        assertTrue(rows[0].isSelected)
        rows[1].tap()
        // Rows are looked up again after the tap in case the list rebinds its views.
        assertTrue(rows(screen)[1].isSelected)
        screen.findViewById<View>(R.id.confirmTextView).tap()

        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The fallback of 0 would show up here if the extra were missing.
        assertEquals(2L, shadowOf(screen).resultIntent.getLongExtra("selectedDeliveryCompanyId", 0))
    }

    @Test
    fun withoutCompaniesItClosesWithNoResult() {
        for (screen in listOf(open(emptyList()), open(null))) {
            assertTrue(screen.isFinishing)
            // A null result intent means no result data was set before finishing.
            assertNull(shadowOf(screen).resultIntent)
        }
    }
}
