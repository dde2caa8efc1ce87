package com.app.nebby_user.category

import com.app.nebby_user.category.modal.catgryFlds

import d.k.c.z.a

/**
 * Subclassing fixes the List<catgryFlds> type argument so it stays readable at runtime.
 */
class RemoveCategoryResponseType : a<List<catgryFlds>>() {}
