package com.app.nebby_user.category

import com.app.nebby_user.category.modal.categoryFlds

import d.k.c.z.a

/**
 * Subclassing fixes the List<categoryFlds> type argument so it stays readable at runtime.
 */
class AddCategoryResponseType : a<List<categoryFlds>>() {}
