/*
 * Captures List<pkgOptnLst> as a generic type for Gson list deserialization.
 */
package com.app.nebby_user.category

import com.app.nebby_user.category.pkg.pkgOptnLst

import com.google.gson.reflect.TypeToken

class RemovePackageResponseType : TypeToken<List<pkgOptnLst>>() {}
