/*
 * Gson type token that reads a JSON array as a list of categoryFlds.
 */
package com.app.nebby_user.category.popup;

import com.app.nebby_user.modal.categoryFlds;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class CategoryFldsListType extends TypeToken<List<? extends categoryFlds>> {
}
