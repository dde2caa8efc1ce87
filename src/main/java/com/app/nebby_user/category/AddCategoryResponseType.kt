/*
 * Captures the generic type List<categoryFlds> so Gson can deserialize a category list.
 */
package com.app.nebby_user.category

import com.app.nebby_user.category.modal.categoryFlds

import com.google.gson.reflect.TypeToken

class AddCategoryResponseType : TypeToken<List<categoryFlds>>() {}
