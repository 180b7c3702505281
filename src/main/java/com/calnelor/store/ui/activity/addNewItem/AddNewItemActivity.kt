/*
 * Shows the first step of entering a store product: text fields, four choice lists, an inventory
 * checkbox and images taken with the camera or picked from the gallery. The view model supplies
 * the product, its choice lists and sub-categories through LiveData observed in setupObservers.
 * setChoices fills each Spinner with a prompt at position 0 followed by the entries, so
 * selectedKey can turn a position back into a key. Picked images are kept as a comma-joined string
 * of URIs in the "Images" preferences and mirrored in imageList for the image strip. Saving
 * Base64-encodes every image and sends it with the form through onSaveDataOne; a successful save
 * opens AddVariantActivity with the product id and closes this screen.
 */
package com.calnelor.store.ui.activity.addNewItem

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.calnelor.store.R
import com.calnelor.store.data.model.response.addProductResponse.GetDetailsStep_one
import com.calnelor.store.di.component.ActivityComponent
import com.calnelor.store.ui.activity.addVariant.AddVariantActivity
import com.calnelor.store.ui.base.BaseActivity
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.activity_add_item.*
import kotlinx.android.synthetic.main.item_new_variant.view.*
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import org.json.JSONArray

class AddNewItemActivity : BaseActivity<AddNewItemViewModel>(),
    PrescriptionAdapter.NoImages,
    AdapterView.OnItemSelectedListener {
    override fun provideLayoutId(): Int = R.layout.activity_add_item

    /**
     * The two request codes, RESULT_GALLERY_IMG here and CAMERS_PICKER below, differ so
     * onActivityResult can tell a gallery pick from a camera shot.
     */
    companion object {
        const val TAG = "AddNewItemActivity"
        const val RESULT_GALLERY_IMG = 1001
    }

    /**
     * BaseActivity calls this before super.onCreate; the inject call is what assigns viewModel.
     */
    override fun injectDependencies(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun setupView(savedInstanceState: Bundle?) {

        setSupportActionBar(my_toolbar)
        my_toolbar.setNavigationIcon(R.drawable.baseline_arrow_back_black_24dp)
        my_toolbar.setNavigationOnClickListener { onBackPressed() }

        // A fresh empty list each time the view is set up; onActivityResult later replaces it with
        // the split preference string.
        imageList = ArrayList()
        sharedPreferences = getSharedPreferences("Images", MODE_PRIVATE)
        // The stored image string is wiped on every setup, so images from an earlier visit do not
        // reappear. apply updates the in-memory copy at once, so the read just below already sees
        // no images and the upload prompt is shown.
        val contEdit = sharedPreferences.edit()
        contEdit.clear()
        contEdit.apply()
        if (sharedPreferences.getString("Image", "") == "") {
            llUploadImageStatic.visibility = View.VISIBLE
        } else {
            img = 0
            llUploadImageStatic.visibility = View.GONE
        }

        tvAddVariant.setOnClickListener {
            // textViewList grows by one per addView, so this button allows at most four variant
            // rows unless removeView has taken some away.
            if (textViewList.size < 4) {
                addView()
            } else {
                Toast.makeText(
                    this@AddNewItemActivity,
                    "You add max 4 variants",
                    Toast.LENGTH_SHORT
                ).show()
            }

        }
        view_camera.setOnClickListener {
            // Errors while preparing the capture, such as a null external files directory in
            // createImageFile, are caught here and only printed.
            try {
                if (imageList.size < 5) {
                    dispatchTakePictureIntent(CAMERS_PICKER)
                } else {
                    Toast.makeText(
                        this@AddNewItemActivity,
                        "Max 4 Images are allowed to upload",
                        Toast.LENGTH_SHORT
                    ).show()

                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        view_gallery.setOnClickListener {
            // ACTION_GET_CONTENT with an image MIME type returns the chosen content URI to
            // onActivityResult under RESULT_GALLERY_IMG.
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), RESULT_GALLERY_IMG)
        }
        btnSave.setOnClickListener {
            // Every picked image is sent encoded, and the first one is also the cover; with none
            // picked, the product keeps the cover it has (its URL). Manage inventory: 1 yes, 2 no.
            val images = JSONArray()
            for (uri in imageList) {
                // Each stored string is parsed back to a Uri. A null stream is skipped, and use
                // closes the stream once its bytes are read. NO_WRAP keeps each Base64 string free
                // of line breaks.
                contentResolver.openInputStream(Uri.parse(uri))?.use {
                    images.put(Base64.encodeToString(it.readBytes(), Base64.NO_WRAP))
                }
            }
            // selectedKey maps a spinner position back to a key. For example, position 2 in the
            // category list gives categories[1].key, and the prompt at 0 gives 0.
            viewModel.onSaveDataOne(
                productId, et_sku_id.text.toString(), et_product_name.text.toString(),
                et_description.text.toString(), et_ingredients.text.toString(),
                et_prep_time.text.toString(), et_sequence.text.toString(),
                selectedKey(spinner, categories), selectedKey(spinner2, subCategories),
                selectedKey(spinner_type, types), if (cb_manage_inventory.isChecked) 1 else 2,
                selectedKey(spinner_status, statuses), images.optString(0, productImg), images
            )
        }

        // Both spinners report to onItemSelected, which acts only for spinner. The placeholder
        // lists below stay in place until posts and the sub-category response replace these
        // adapters through setChoices.
        spinner.onItemSelectedListener = this
        spinner2.onItemSelectedListener = this
        val categoryLabels = ArrayList<String>()
        // Position 0 is the prompt. Positions 1 to 5 are labelled Item 2 to Item 6 because the
        // label uses i + 1.
        for (i in 0..5) {
            if (i == 0) {
                categoryLabels.add("Choose Category")
            } else {
                categoryLabels.add("Item ${i + 1}")
            }
        }

        val categoryAdapter = ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categoryLabels)
        categoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner!!.adapter = categoryAdapter;

        val subCategoryLabels = ArrayList<String>()

        for (i in 0..5) {
            if (i == 0) {
                subCategoryLabels.add("Choose sub-category")
            } else {
                subCategoryLabels.add("Item ${i + 1}")
            }
        }

        val subCategoryAdapter = ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, subCategoryLabels)
        subCategoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner2!!.adapter = subCategoryAdapter;

    }

    /**
     * Sent as the first argument of onSaveDataOne; stays "0" until getProductId emits.
     */
    private var productId = "0"
    /**
     * Fallback cover handed to onSaveDataOne when the images array is empty.
     */
    private var productImg = ""
    private var product: GetDetailsStep_one.DataBean? = null
    /**
     * Each list stays empty until its response arrives. Until then selectedKey returns 0 for every
     * position and onItemSelected loads nothing.
     */
    private var categories = listOf<GetDetailsStep_one.KeyValueBean>()
    private var subCategories = listOf<GetDetailsStep_one.KeyValueBean>()
    private var types = listOf<GetDetailsStep_one.KeyValueBean>()
    private var statuses = listOf<GetDetailsStep_one.KeyValueBean>()

    /**
     * BaseActivity.onCreate registers these before setupView. LiveData delivers values only once
     * the activity is started, which is after setupView has set up imageList and
     * sharedPreferences.
     */
    override fun setupObservers() {
        super.setupObservers()
        viewModel.loading.observe(this) {
            pb_loading.visibility = if (it) View.VISIBLE else View.GONE
        }
        // "0" for a new product until step one is saved, then the saved product's id.
        viewModel.getProductId.observe(this) {
            productId = it
        }
        // The image the product already has; empty for a new product.
        viewModel.getProductImg.observe(this) {
            productImg = it
            // An empty string means there is no existing image, so iv_cover is left untouched.
            if (it != "") Picasso.get().load(it).into(iv_cover)
        }
        // Fills the form with the product, if there is one, and the lists it is chosen from.
        viewModel.posts.observe(this) {
            // product is null when the response carries no product. The fields then keep what was
            // typed, and every setChoices call below selects its prompt.
            product = it.data.data
            categories = it.data.categories
            types = it.data.product_types
            statuses = it.data.product_status
            product?.let { p ->
                et_sku_id.setText(p.sku_id)
                et_product_name.setText(p.product_name)
                et_description.setText(p.product_description)
                et_ingredients.setText(p.product_ingredients)
                et_prep_time.setText(p.product_preparation_time)
                et_sequence.setText(p.sequence)
                cb_manage_inventory.isChecked = p.manage_inventory == 1
            }
            // Selecting the product's category loads its sub-categories (onItemSelected).
            setChoices(spinner, "Choose Category", categories, product?.category_id)
            setChoices(spinner_type, "Choose type", types, product?.type)
            setChoices(spinner_status, "Choose status", statuses, product?.status)
        }
        viewModel.getSubCategoriesResponse.observe(this) {
            // Sub-categories arrive after a category is chosen. The product's sub_category_id is
            // preselected only when it appears among them.
            subCategories = it.data
            setChoices(spinner2, "Choose sub-category", subCategories, product?.sub_category_id)
        }
        // Step one is saved: go on to the variants of the saved product.
        viewModel.saveStepOneDataResponse.observe(this) {
            Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
            // The saved id travels as a String extra under PRODUCT_ID. finish removes this screen,
            // so going back from the variants does not return to this form.
            startActivity(Intent(this, AddVariantActivity::class.java).putExtra("PRODUCT_ID", it.data.id.toString()))
            finish()
        }
        // This view model's own message stream. The messageString and messageStringId streams are
        // already shown by the BaseActivity observers kept through super.setupObservers.
        viewModel.message.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Shows the prompt at position 0 and entry j at j + 1, and selects the entry whose key is
     * selected (the prompt when none is).
     */
    private fun setChoices(view: Spinner, prompt: String, entries: List<GetDetailsStep_one.KeyValueBean>, selected: Int?) {
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, listOf(prompt) + entries.map { it.value })
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        view.adapter = adapter
        // For example, entries with keys 5 and 9 and selected 9 give indexOfFirst 1, so position
        // 2. A missing key gives -1 + 1 = 0, the prompt.
        view.setSelection(entries.indexOfFirst { it.key == selected } + 1)
    }

    /**
     * The key of the chosen entry, or 0 while the prompt is chosen.
     */
    private fun selectedKey(view: Spinner, entries: List<GetDetailsStep_one.KeyValueBean>): Int =
        entries.getOrNull(view.selectedItemPosition - 1)?.key ?: 0

    /**
     * Holds only the row most recently inflated by addView.
     */
    private lateinit var v: View
    /**
     * One text view per added variant row, in the order added; its size is what the add button
     * checks.
     */
    var textViewList = ArrayList<TextView>()
    private fun addView() {
        val inflater =
            applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The row is inflated with no parent, so the LayoutParams passed to addView below decide
        // its size.
        v = inflater.inflate(R.layout.item_new_variant, null)

        v.txtsampleinsertion.text = ""

        // Index 0 puts each new row above the earlier ones, so the last entry of textViewList
        // belongs to the topmost row.
        llLayoutInserted.addView(
            v,
            0,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )

        textViewList.add(v.txtsampleinsertion)
    }

    fun removeView() {
        if (textViewList.size > 0) {

            llLayoutInserted.removeView(textViewList[textViewList.size - 1])
            textViewList.removeAt(textViewList.size - 1)
        }
    }

    lateinit var sharedPreferences: SharedPreferences
    var profileImagePath: String = ""
    lateinit var values: ContentValues
    lateinit var thumbnail: Bitmap
    /**
     * Camera request code; passed to dispatchTakePictureIntent and compared in onActivityResult.
     */
    var CAMERS_PICKER = 122
    private fun dispatchTakePictureIntent(camerasPicker: Int) {
        // All three permissions must already be granted. If any one is missing, all three are
        // requested together under request code 420 and no capture starts on this tap.
        if (ContextCompat.checkSelfPermission(
                this@AddNewItemActivity,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this@AddNewItemActivity,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this@AddNewItemActivity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // When no app can handle the capture intent, nothing happens.
            if (takePictureIntent.resolveActivity(packageManager) != null) {
                // Create the File where the photo should go
                var photoFile: File? = null
                try {
                    photoFile = createImageFile()
                } catch (ex: IOException) {
                    // Error occurred while creating the File
                }
                // Continue only if the File was successfully created
                if (photoFile != null) {
                    // The camera app writes the photo to the file behind this content URI.
                    // imageUri is kept so onActivityResult can add it to the image list.
                    imageUri = FileProvider.getUriForFile(
                        this@AddNewItemActivity,
                        "com.huberapp.store.fileprovider", photoFile
                    )
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                    startActivityForResult(takePictureIntent, camerasPicker)
                }
            }
        } else {
            ActivityCompat.requestPermissions(
                this@AddNewItemActivity, arrayOf<String>(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), 420
            )
        }
    }

    lateinit var profileImageStorageDir: File

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        // The name is PROF, the yyyyMMdd_HHmmss timestamp and an underscore. createTempFile
        // appends its own unique digits and the .jpg suffix, so two shots in the same second still
        // get different files.
        val imageFileName = "PROF" + timeStamp + "_"

        // getExternalFilesDir returns null when shared storage is unavailable. The !! then throws,
        // and the camera click handler's catch absorbs it.
        profileImageStorageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        val image = File.createTempFile(
            imageFileName, /* prefix */
            ".jpg", /* suffix */
            profileImageStorageDir                                          /* directory */
        )
        // onActivityResult later hands this path to onCameraImageTaken.
        profileImagePath = image.absolutePath
        return image
    }

    lateinit var imageUri: Uri

    var img = 0
    /**
     * URI strings of the picked images, rebuilt from the preference string after each pick; the
     * camera button checks its size.
     */
    lateinit var imageList: List<String>

    override fun noImages() {
        TODO("Not yet implemented")
    }

    override fun onActivityResult(reqCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(reqCode, resultCode, data)
        // Cancelled results are ignored. For the camera request, picked starts true because the
        // photo is already in the file behind imageUri.
        if (resultCode == Activity.RESULT_OK) {
            var picked = reqCode == CAMERS_PICKER
            if (reqCode == RESULT_GALLERY_IMG) {
                try {
                    // The opened stream goes to onGalleryImageSelected. A missing data URI or a
                    // null stream leaves selectedImage null, and try_again is shown.
                    val selectedImage = data?.data
                        ?.let { contentResolver?.openInputStream(it) }
                        ?.also {
                            viewModel.onGalleryImageSelected(it)
                        }
                    if (selectedImage == null) {
                        showMessage(R.string.try_again)
                    } else {
                        // The picked image joins the list below as a captured one does.
                        imageUri = data!!.data!!
                        picked = true
                    }
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                    showMessage(R.string.try_again)
                }
            }
            if (picked) {
                // Only camera shots call onCameraImageTaken, passing a lambda that returns the
                // saved file path.
                if (reqCode == CAMERS_PICKER) viewModel.onCameraImageTaken { profileImagePath }
                // The list is one comma-joined string. Empty plus the first URI gives "u1", and a
                // second pick gives "u1,u2", which splits into two entries.
                var myImages = sharedPreferences.getString("Image", "")
                if (myImages != "") {
                    llUploadImageStatic.visibility = View.GONE
                    myImages = myImages + "," + imageUri
                    var InserImage = sharedPreferences.edit()
                    InserImage.putString("Image", myImages)
                    InserImage.apply()
                    imageList = myImages!!.split(",")

                } else {
                    llUploadImageStatic.visibility = View.GONE
                    myImages = myImages + imageUri
                    var InserImage = sharedPreferences.edit()
                    InserImage.putString("Image", myImages)
                    InserImage.apply()
                    imageList = myImages!!.split(",")
                }
                // A new adapter is built on a copy of imageList after each pick and replaces the
                // previous one.
                prescription_image_recyclerview.layoutManager =
                    LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                prescription_image_recyclerview.adapter =
                    PrescriptionAdapter(this, ArrayList(imageList), 0)
                prescription_image_recyclerview.adapter?.notifyDataSetChanged()
            }

        }
    }


    override fun onNothingSelected(parent: AdapterView<*>?) {
        TODO("Not yet implemented")
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

        // A chosen category loads its sub-categories.
        if (parent == spinner) categories.getOrNull(position - 1)?.let { viewModel.loadSubCategories(it.key) }
    }

}
