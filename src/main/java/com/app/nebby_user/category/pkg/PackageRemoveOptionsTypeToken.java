/*
 * Captures the type List<pkgOptnLst> so that Gson can parse the sheet's options JSON.
 */
package com.app.nebby_user.category.pkg;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class PackageRemoveOptionsTypeToken extends TypeToken<List<pkgOptnLst>> {
}
