/*
 * Checks form input field by field and reports one result per field, so a screen can mark every
 * field at once instead of stopping at the first failure. A failed check yields an ERROR Resource
 * whose data is a string resource id for the message; a passed check yields a SUCCESS Resource
 * with null data. Both methods keep no state and read only the compiled pattern and the length
 * constant.
 */
package com.calnelor.store.utils.common

import com.calnelor.store.R
import java.util.regex.Pattern

object Validator {
    private val EMAIL_ADDRESS: Pattern = Pattern.compile(
        "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
                "\\@" +
                "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
                "(" +
                "\\." +
                "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
                ")+"
    )
    /**
     * Passwords shorter than this, counted in characters including spaces, get the short-length
     * error.
     */
    private const val MIN_PASSWORD_LENGTH = 6

    /**
     * Always returns exactly two entries, EMAIL first; each branch chain adds one entry, so one
     * field's failure never hides the other's result.
     */
    fun validateLoginFields(email: String?, password: String?): List<Validation> {
        // Despite the name it also collects the SUCCESS entries, so a non-empty list does not by
        // itself mean a failure; each entry's status must be read.
        val errors: MutableList<Validation> = ArrayList()
        // Null, empty and whitespace-only input all land here, before the pattern runs, so the
        // pattern never sees null.
        if (email.isNullOrBlank()) {
            errors.add(
                Validation(
                    Validation.Field.EMAIL,
                    Resource.error(R.string.email_field_empty)
                )
            )
        } else if (!EMAIL_ADDRESS.matcher(email).matches()) {
            // Reached only for non-blank text that fails the full-string match.
            errors.add(
                Validation(
                    Validation.Field.EMAIL,
                    Resource.error(R.string.email_field_invalid)
                )
            )
        } else {
            // SUCCESS carries null data; only error entries hold a message id.
            errors.add(
                Validation(
                    Validation.Field.EMAIL,
                    Resource.success()
                )
            )
        }
        // A whitespace-only password such as six spaces counts as empty, not as too short.
        if (password.isNullOrBlank()) {
            errors.add(
                Validation(
                    Validation.Field.PASSWORD,
                    Resource.error(R.string.password_field_empty)
                )
            )
        } else if (password.length < MIN_PASSWORD_LENGTH) {
            // isNullOrBlank's contract smart-casts password to non-null here; "abc12" has length 5
            // and gets this error, while "abc123" passes.
            errors.add(
                Validation(
                    Validation.Field.PASSWORD,
                    Resource.error(R.string.password_field_small_length)
                )
            )
        } else {
            errors.add(
                Validation(
                    Validation.Field.PASSWORD,
                    Resource.success()
                )
            )
        }
        return errors
    }

    /**
     * Checks only presence, never format: strings must be non-blank and ids must differ from 0.
     * Always returns twelve entries in the order the checks run, which is neither the parameter
     * order nor the Field declaration order; COVER_IMAGE comes second.
     */
    fun validateAddNewProducts(
        productId: String?,encodedImageCover:String, skuId: String?,
        productName: String?, description: String?,
        prepTime: String?, sequence: String?,
        categoryId: Int?, subCategoryId: Int?, typeId: Int?,
        manageId: Int?, statusId: Int?
    ): List<ValidationForAddProduct> {
        val errors: MutableList<ValidationForAddProduct> = ArrayList()
        if (productId.isNullOrBlank()) {
            errors.add(
                ValidationForAddProduct(
                    ValidationForAddProduct.Field.PRODUCT_ID,
                    Resource.error(R.string.product_id_field_empty)
                )
            )
        } else{
            errors.add(
                ValidationForAddProduct(
                    ValidationForAddProduct.Field.PRODUCT_ID,
                    Resource.success()
                )
            )
        }
        // encodedImageCover is non-nullable, so only the blank check applies; any non-blank text
        // passes without being decoded.
        if (encodedImageCover.isBlank()) {
            errors.add(
                ValidationForAddProduct(
                    ValidationForAddProduct.Field.COVER_IMAGE,
                    Resource.error(R.string.cover_image_field_empty)
                )
            )
        } else{
            errors.add(
                ValidationForAddProduct(
                    ValidationForAddProduct.Field.COVER_IMAGE,
                    Resource.success()
                )
            )
        }
        if (skuId.isNullOrBlank()) {
            errors.add(
                ValidationForAddProduct(
                    ValidationForAddProduct.Field.SKU_ID,
                    Resource.error(R.string.sku_id_field_empty)
                )
            )
        } else{
            errors.add(ValidationForAddProduct(
            ValidationForAddProduct.Field.SKU_ID,
            Resource.success()))
        }
        if (productName.isNullOrBlank()) {
            errors.add(
                ValidationForAddProduct(
                    ValidationForAddProduct.Field.PRODUCT_NAME,
                    Resource.error(R.string.product_name_field_empty)
                )
            )
        } else{
            errors.add(ValidationForAddProduct(
            ValidationForAddProduct.Field.PRODUCT_NAME,
            Resource.success())
            )
        }
        // sequence is checked before description and prepTime although it is the last string
        // parameter; text such as "abc" passes because nothing parses it as a number.
        if (sequence.isNullOrBlank()) {
            errors.add(
                ValidationForAddProduct(
                    ValidationForAddProduct.Field.SEQUENCE,
                    Resource.error(R.string.sequence_field_empty)
                )
            )
        } else{
            errors.add(
                ValidationForAddProduct(
                    ValidationForAddProduct.Field.SEQUENCE,
                    Resource.success()
                )
            )
        }
        if (description.isNullOrBlank()) {
            errors.add(
                ValidationForAddProduct(
                    ValidationForAddProduct.Field.DESCRIPTION,
                    Resource.error(R.string.decription_field_empty)
                )
            )
        } else{
            errors.add(
                ValidationForAddProduct(
                    ValidationForAddProduct.Field.DESCRIPTION,
                    Resource.success()
                )
            )
        }
        // As with sequence, any non-blank text passes, so a value like "ten" is not rejected here.
        if (prepTime.isNullOrBlank()) {
            errors.add(
                ValidationForAddProduct(
                    ValidationForAddProduct.Field.PREP_TIME,
                    Resource.error(R.string.prep_time_field_empty)
                )
            )
        } else{
            errors.add(
                ValidationForAddProduct(
                    ValidationForAddProduct.Field.PREP_TIME,
                    Resource.success()
                )
            )
        }
        // For each id parameter only the exact value 0 is treated as unset; any other value,
        // negative numbers included, is reported as SUCCESS.
        if (categoryId == 0) {
            errors.add(
                ValidationForAddProduct(
                    ValidationForAddProduct.Field.CATEGORY_ID,
                    Resource.error(R.string.category_id_field_empty)
                )
            )
        } else{
            errors.add(
                ValidationForAddProduct(
                    ValidationForAddProduct.Field.CATEGORY_ID,
                    Resource.success()
                )
            )
        }
        if (subCategoryId == 0) {
            errors.add(
                ValidationForAddProduct(
                    ValidationForAddProduct.Field.SUB_CATEGORY_ID,
                    Resource.error(R.string.sub_category_field_empty)
                )
            )
        } else{
            errors.add(
                ValidationForAddProduct(
                    ValidationForAddProduct.Field.SUB_CATEGORY_ID,
                    Resource.success()
                )
            )
        }
        if (typeId == 0) {
            errors.add(
                ValidationForAddProduct(
                    ValidationForAddProduct.Field.TYPE_ID,
                    Resource.error(R.string.type_field_empty)
                )
            )
        } else{
            errors.add(
                ValidationForAddProduct(
                    ValidationForAddProduct.Field.TYPE_ID,
                    Resource.success()
                )
            )
        }
        if (manageId == 0) {
            errors.add(
                ValidationForAddProduct(
                    ValidationForAddProduct.Field.MANAGE_ID,
                    Resource.error(R.string.manage_field_empty)
                )
            )
        } else{
            errors.add(
                ValidationForAddProduct(
                    ValidationForAddProduct.Field.MANAGE_ID,
                    Resource.success()
                )
            )
        }
        // Last check, so STATUS_ID is always the twelfth entry.
        if (statusId == 0) {
            errors.add(
                ValidationForAddProduct(
                    ValidationForAddProduct.Field.STATUS_ID,
                    Resource.error(R.string.status_field_empty)
                )
            )
        } else{
            errors.add(
                ValidationForAddProduct(
                    ValidationForAddProduct.Field.STATUS_ID,
                    Resource.success()
                )
            )
        }
        // Holds twelve entries whatever the input; the form is fully valid only when every entry
        // has SUCCESS status.
        return errors
    }


}
