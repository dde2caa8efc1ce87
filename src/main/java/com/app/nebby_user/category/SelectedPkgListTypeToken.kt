/*
 * Gson type token for a nullable list of nullable OrderSummary.pkgLst entries.
 */
package com.app.nebby_user.category

import com.app.nebby_user.modal.OrderSummary
import com.google.gson.reflect.TypeToken

class SelectedPkgListTypeToken : TypeToken<List<OrderSummary.pkgLst?>?>()
