/*
 * Captures List<catgryFlds> as a generic type for Gson to deserialize a list.
 */
package com.app.nebby_user.category

import com.app.nebby_user.category.modal.catgryFlds

import com.google.gson.reflect.TypeToken

class RemoveCategoryResponseType : TypeToken<List<catgryFlds>>() {}
