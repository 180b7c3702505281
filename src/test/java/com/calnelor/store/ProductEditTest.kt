/*
 * Opens the product screens under Robolectric with the intents their callers would send, and
 * checks both what they show and what lands in the backend seed's products array. A product goes
 * from the item screen to its variants screen, and from there either to the inventory screen or,
 * when inventory is not managed, to finishing. The option mapping screen is started from the
 * variants screen's menu. Helpers wait while idling the main looper in 20 ms steps, so that
 * spinner selections, layout and posted work run between checks. Every test signs in first and
 * stops the backend afterwards.
 */
package com.calnelor.store

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.calnelor.store.ui.activity.addInventory.AddInventoryActivity
import com.calnelor.store.ui.activity.addNewItem.AddNewItemActivity
import com.calnelor.store.ui.activity.addVariant.AddVariantActivity
import com.calnelor.store.ui.activity.mappingOptions.AddMappingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.File
import java.time.Duration

/** Editing a product: item details, variants with option mapping, inventory. */
@RunWith(RobolectricTestRunner::class)
class ProductEditTest {
    private val backend = AppRun.backend()
    /**
     * The Robolectric application serves as the context for intents and for the content resolver,
     * package manager and files directory used below.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun signedIn() = signIn()

    @After
    fun stopBackend() = backend.stop()

    /** Starts the screen as the row menu or the previous step does, with PRODUCT_ID (and PRODUCT_IMAGE). */
    private fun <A : Activity> open(screen: Class<A>, productId: String?, image: String? = null): A {
        // A null productId leaves PRODUCT_ID out, and the first test then expects a new product to
        // be saved.
        val intent = Intent(app, screen)
        productId?.let { intent.putExtra("PRODUCT_ID", it) }
        image?.let { intent.putExtra("PRODUCT_IMAGE", it) }
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /** Waits as AppRun.waitFor does, letting the screens' frames (layout, spinner selections) run too. */
    private fun <T> settled(value: () -> T?): T? = AppRun.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); value() }

    /**
     * Settles only once the latest toast equals the text, so an earlier toast does not fail the
     * check at once. If the text never shows, settled yields null and the assert reports it.
     */
    private fun toast(text: String) = assertEquals(text, settled { ShadowToast.getTextOfLatestToast()?.takeIf { it == text } })

    /**
     * The index is the position in the seed array, not the id: product(0) is the one the tests
     * open with PRODUCT_ID 1.
     */
    private fun product(index: Int) = backend.state().seed.getAsJsonArray("products")[index].asJsonObject

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    private fun rowsWhenLoaded(screen: Activity, count: Int) =
        settled { rows(screen.findViewById(R.id.rvPosts)).takeIf { it.size == count } }!!

    private fun Activity.fill(vararg fields: Pair<Int, String>) = fields.forEach { (id, value) -> findViewById<EditText>(id).setText(value) }

    private fun Activity.choose(id: Int, position: Int, entries: Int) {
        val spinner = findViewById<Spinner>(id)
        // Waits for the adapter to hold exactly entries items, since the spinners are filled after
        // loading and setSelection needs the position to exist.
        settled { spinner.adapter?.count?.takeIf { it == entries } }
        spinner.setSelection(position)
        // Robolectric reports a selection twice (at once and at layout): both answers are let in.
        AppRun.waitFor(300) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); null }
    }

    @Test
    fun newItemIsCheckedThenSavedWithAGalleryCoverAndGoesOnToItsVariants() {
        val screen = open(AddNewItemActivity::class.java, null)
        screen.findViewById<View>(R.id.btnSave).performClick()
        // With every field empty, the message shown is the one about the cover image.
        toast("Please add a cover image")

        val gallery = Uri.parse("content://media/external/images/media/7")
        // The resolver returns three known bytes for the gallery URI, so the screen's copy can be
        // compared byte for byte.
        shadowOf(app.contentResolver).registerInputStreamSupplier(gallery) { ByteArrayInputStream(byteArrayOf(1, 2, 3)) }
        screen.findViewById<View>(R.id.view_gallery).performClick()
        // Answers the gallery pick by replaying the started-for-result intent with RESULT_OK and
        // the URI as data. Clearing the started activities stops the later nextStartedActivity
        // from returning the gallery intent.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(gallery))
        shadowOf(screen).clearNextStartedActivities()
        assertEquals(1, screen.findViewById<RecyclerView>(R.id.prescription_image_recyclerview).adapter!!.itemCount)
        // The copy under filesDir/temp is waited for, because it may be written after the result
        // is handled.
        val image = settled { File(app.filesDir, "temp/gallery_img_temp").takeIf { it.exists() } }
        assertEquals(listOf<Byte>(1, 2, 3), image?.readBytes()?.toList())

        screen.fill(R.id.et_sku_id to "GF-SAL-09", R.id.et_product_name to "Beetroot Salad", R.id.et_description to "Roasted beetroot",
            R.id.et_ingredients to "beetroot, walnuts", R.id.et_prep_time to "8", R.id.et_sequence to "8")
        // Each choose names the adapter size it expects, such as four entries for the first
        // spinner. Together the choices lead to sub_category_id 12 in the saved product.
        screen.choose(R.id.spinner, 1, 4)
        screen.choose(R.id.spinner2, 2, 3)
        screen.choose(R.id.spinner_type, 2, 4)
        screen.choose(R.id.spinner_status, 1, 3)
        screen.findViewById<CheckBox>(R.id.cb_manage_inventory).isChecked = true
        screen.findViewById<View>(R.id.btnSave).performClick()

        // Waited for because saving goes through the backend first. The new product's PRODUCT_ID
        // is 8, and it is the eighth entry in the array, product(7).
        val next = settled { shadowOf(screen).nextStartedActivity }!!
        assertEquals(AddVariantActivity::class.java.name, next.component!!.className)
        assertEquals("8", next.getStringExtra("PRODUCT_ID"))
        val saved = product(7)
        assertEquals("Beetroot Salad", saved["product_name"].asString)
        assertEquals(12, saved["sub_category_id"].asInt)
        // The stored cover is a URL, not the local file that was picked.
        assertTrue(saved["product_cover_image"].asString.startsWith("https://"))

        // The new product manages inventory but has no variant yet.
        val variants = Robolectric.buildActivity(AddVariantActivity::class.java, next).setup().get()
        // The button text is set after the product loads. Continue rather than Done goes with
        // manage inventory being checked.
        settled { variants.findViewById<TextView>(R.id.btnContinue).text.takeIf { it == "Continue" } }
        variants.findViewById<View>(R.id.btnContinue).performClick()
        toast("Please add variant first")
    }

    @Test
    fun existingItemIsLoadedAndSavedWithACameraCoverUnlessTheServerRefuses() {
        val screen = open(AddNewItemActivity::class.java, "1", "https://cdn.greenfork.example/products/1.jpg")
        // Fields are filled once the product loads, so an empty name counts as not loaded yet.
        assertEquals("Garden Salad", settled { text(screen.window.decorView, R.id.et_product_name).takeIf { it.isNotEmpty() } })
        // Checked by the selected entry's text, which needs both the spinner entries and the
        // product to have loaded.
        assertEquals("Green salads", settled { screen.findViewById<Spinner>(R.id.spinner2).selectedItem?.takeIf { it == "Green salads" } })

        // FileProvider keeps its roots in a static cache, so it is installed here, where the photo's directory is.
        Robolectric.setupContentProvider(FileProvider::class.java)
        // The camera click is made with these permissions granted and an activity registered for
        // ACTION_IMAGE_CAPTURE, as on a device with a camera app.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "Camera" } })
        screen.findViewById<View>(R.id.view_camera).performClick()
        val capture = shadowOf(screen).nextStartedActivityForResult.intent
        // EXTRA_OUTPUT is where a camera app would write the photo. The test writes three bytes to
        // the screen's profileImagePath itself and then reports RESULT_OK with no data intent.
        val photo = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("com.huberapp.store.fileprovider", photo.authority)
        File(screen.profileImagePath).writeBytes(byteArrayOf(4, 5, 6))
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, null)
        shadowOf(screen).clearNextStartedActivities()
        assertEquals(1, screen.findViewById<RecyclerView>(R.id.prescription_image_recyclerview).adapter!!.itemCount)

        screen.fill(R.id.et_sku_id to "GF-SAL-02")
        screen.findViewById<View>(R.id.btnSave).performClick()
        // GF-SAL-02 is refused with a message naming it as used by another product.
        toast("The SKU GF-SAL-02 is already used by another product")

        screen.fill(R.id.et_sku_id to "GF-SAL-01", R.id.et_product_name to "Garden Salad Bowl")
        screen.findViewById<View>(R.id.btnSave).performClick()
        // With GF-SAL-01 the save goes through, and the flow moves on to variants for the same
        // PRODUCT_ID.
        assertEquals("1", settled { shadowOf(screen).nextStartedActivity }!!.getStringExtra("PRODUCT_ID"))
        assertEquals("Garden Salad Bowl", product(0)["product_name"].asString)
        // The cover must differ from the URL passed as PRODUCT_IMAGE, so the camera photo replaced
        // it.
        assertTrue(product(0)["product_cover_image"].asString != "https://cdn.greenfork.example/products/1.jpg")
    }

    @Test
    fun variantsAreEditedAndAddedInTheSheetAndContinueGoesOnToInventory() {
        val screen = open(AddVariantActivity::class.java, "1")
        // Product 1 has two variants, and the first one shows 250 g.
        val small = rowsWhenLoaded(screen, 2)[0]
        assertEquals("250 g", text(small, R.id.tvWeight))
        // card_edit opens the edit sheet in the same activity, so its spinners and fields are
        // found on this screen.
        small.findViewById<View>(R.id.card_edit).performClick()
        // The sheet preselects the variant's own unit and status.
        assertEquals("g", screen.findViewById<Spinner>(R.id.spinnerWeight).selectedItem)
        assertEquals("Active", screen.findViewById<Spinner>(R.id.spinnerStatus).selectedItem)
        screen.fill(R.id.et_price to "7.00")
        screen.findViewById<View>(R.id.btnSave).performClick()
        toast("Variant saved")
        assertEquals("7.00", settled { text(rowsWhenLoaded(screen, 2)[0], R.id.tvPrice).takeIf { it == "7.00" } })
        // The unit the sheet preselected as g is saved as weight_unit_id 1.
        assertEquals(1, product(0)["variants"].asJsonArray[0].asJsonObject["weight_unit_id"].asInt)

        // add_fab is clicked before add_alarm_fab, which here opens the empty sheet for a new
        // variant.
        screen.findViewById<View>(R.id.add_fab).performClick()
        screen.findViewById<View>(R.id.add_alarm_fab).performClick()
        screen.fill(R.id.et_sku to "GF-SAL-01-XL", R.id.et_product_name to "Family", R.id.et_price to "15.00", R.id.et_weight to "1")
        // Position 2 of the four units shows as kg, so weight 1 reads 1 kg on the new row.
        screen.choose(R.id.spinnerWeight, 2, 4)
        screen.choose(R.id.spinnerStatus, 1, 3)
        screen.findViewById<View>(R.id.btnSave).performClick()
        // The new variant is the last of three rows.
        assertEquals("Family", text(rowsWhenLoaded(screen, 3)[2], R.id.tvProductName))
        assertEquals("1 kg", text(rowsWhenLoaded(screen, 3)[2], R.id.tvWeight))

        // With managed inventory, Continue starts the inventory screen for the same product.
        screen.findViewById<View>(R.id.btnContinue).performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(AddInventoryActivity::class.java.name, next.component!!.className)
        assertEquals("1", next.getStringExtra("PRODUCT_ID"))

        // A product without managed inventory is done after its variants.
        val soup = open(AddVariantActivity::class.java, "3")
        settled { soup.findViewById<TextView>(R.id.btnContinue).text.takeIf { it == "Done" } }
        soup.findViewById<View>(R.id.btnContinue).performClick()
        assertTrue(soup.isFinishing)
    }

    @Test
    fun optionMappingSavesTheCheckedOptionsWithAmountsAndAReloadShowsThem() {
        val variants = open(AddVariantActivity::class.java, "1")
        variants.findViewById<View>(R.id.add_fab).performClick()
        // add_person_fab starts AddMappingActivity. Its intent is kept so that the screen can be
        // opened a second time with it.
        variants.findViewById<View>(R.id.add_person_fab).performClick()
        val intent = shadowOf(variants).nextStartedActivity
        val mapping = Robolectric.buildActivity(AddMappingActivity::class.java, intent).setup().get()
        val option = { rows: List<View>, name: String -> rows.first { text(it, R.id.tv_option_name) == name } }
        // Seven options are listed, and Extra feta is already mapped with 1.50.
        var rows = rowsWhenLoaded(mapping, 7)
        assertEquals("1.50", text(option(rows, "Extra feta"), R.id.et_amount))
        option(rows, "Avocado").findViewById<CheckBox>(R.id.check_box).performClick()
        option(rows, "Avocado").findViewById<EditText>(R.id.et_amount).setText("2.00")
        // Clicks toggle the boxes. Avocado gets an amount, and Lemon and olive oil is only
        // toggled.
        option(rows, "Lemon and olive oil").findViewById<CheckBox>(R.id.check_box).performClick()
        mapping.findViewById<View>(R.id.btnContinue).performClick()
        toast("Options saved")
        assertTrue(mapping.isFinishing)

        rows = rowsWhenLoaded(Robolectric.buildActivity(AddMappingActivity::class.java, intent).setup().get(), 7)
        // After the reload the checked rows are Extra feta and Avocado, in list order.
        assertEquals(listOf("Extra feta", "Avocado"), rows.filter { it.findViewById<CheckBox>(R.id.check_box)?.isChecked == true }.map { text(it, R.id.tv_option_name) })
        assertEquals("2.00", text(option(rows, "Avocado"), R.id.et_amount))
    }

    /** A short screen shows a few rows of the list at a time: rows out of view are not bound, those scrolled out are bound again to other options. */
    @Test
    @Config(qualifiers = "h240dp")
    fun optionMappingKeepsEveryChoiceOnAShortScreen() {
        val intent = Intent(app, AddMappingActivity::class.java).putExtra("PRODUCT_ID", "1")
        // Reads product 1's options from the seed as id and amount pairs; a set ignores their
        // order.
        val mapped = { product(0)["options"].asJsonArray.map { it.asJsonObject.let { o -> o["id"].asString to o["amount"].asString } }.toSet() }
        // Waits for the seed to match. If it never does, the assert is given the current value, so
        // the failure shows what was stored.
        val saved = { options: Set<Pair<String, String>> -> assertEquals(options, settled { mapped().takeIf { it == options } } ?: mapped()) }
        var mapping = Robolectric.buildActivity(AddMappingActivity::class.java, intent).setup().get()
        var list = mapping.findViewById<RecyclerView>(R.id.rvPosts)
        // At h240dp only two rows are laid out at first.
        settled { list.childCount.takeIf { it == 2 } }
        mapping.findViewById<View>(R.id.btnContinue).performClick()
        // Saving with no change keeps the product's two mappings, option 1 with 1.50 and option 4
        // with 0.
        saved(setOf("1" to "1.50", "4" to "0"))

        mapping = Robolectric.buildActivity(AddMappingActivity::class.java, intent).setup().get()
        list = mapping.findViewById(R.id.rvPosts)
        settled { list.childCount.takeIf { it == 2 } }
        val row = { name: String -> (0 until list.childCount).map { list.getChildAt(it) }.first { text(it, R.id.tv_option_name) == name } }
        // Each step scrolls 20 px; a negative count scrolls back up by as many steps.
        val scroll = { steps: Int -> repeat(Math.abs(steps)) { list.scrollBy(0, if (steps > 0) 20 else -20) } }
        scroll(3)
        row("Toasted seeds").findViewById<CheckBox>(R.id.check_box).performClick()
        row("Toasted seeds").findViewById<EditText>(R.id.et_amount).setText("0.80")
        scroll(20)
        row("Lemon and olive oil").findViewById<CheckBox>(R.id.check_box).performClick()
        scroll(-20)
        // Scrolling twenty steps down and back rebinds recycled rows to other options. The checks
        // show that Extra feta's 1.50, and Toasted seeds' box and its typed 0.80, come back with
        // their rows.
        assertEquals("1.50", text(row("Extra feta"), R.id.et_amount))
        scroll(3)
        assertTrue(row("Toasted seeds").findViewById<CheckBox>(R.id.check_box).isChecked)
        assertEquals("0.80", text(row("Toasted seeds"), R.id.et_amount))
        mapping.findViewById<View>(R.id.btnContinue).performClick()
        // The final set adds option 2 with 0.80 and drops option 4. The only other click was on
        // Lemon and olive oil, so that click removed option 4.
        saved(setOf("1" to "1.50", "2" to "0.80"))
    }

    @Test
    fun inventoryAddsStockAndSetsCostAndPrice() {
        val screen = open(AddInventoryActivity::class.java, "1")
        val small = rowsWhenLoaded(screen, 2)[0]
        assertEquals("12", text(small, R.id.tv_current_stock))
        small.findViewById<View>(R.id.card_edit).performClick()
        screen.fill(R.id.et_new_stock to "5", R.id.et_product_cost to "2.20", R.id.et_selling_price to "6.80")
        screen.findViewById<View>(R.id.btnSave).performClick()
        toast("Inventory saved")
        // The new stock adds to the current stock rather than replacing it: 12 + 5 gives 17.
        assertEquals("17", settled { text(rowsWhenLoaded(screen, 2)[0], R.id.tv_current_stock).takeIf { it == "17" } })
        assertEquals("6.80", text(rowsWhenLoaded(screen, 2)[0], R.id.tv_selling_price))
    }
}
