package com.app.nebby_user.category

import com.app.nebby_user.category.pkg.pkgOptnLst

import d.k.c.z.a

/**
 * Subclassing fixes the List<pkgOptnLst> type argument so it stays readable at runtime.
 */
class RemovePackageResponseType : a<List<pkgOptnLst>>() {}
