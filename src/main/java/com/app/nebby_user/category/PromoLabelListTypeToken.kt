/*
 * Gson type token for a nullable list of nullable lbl entries.
 */
package com.app.nebby_user.category

import com.app.nebby_user.home.payment.lbl
import com.google.gson.reflect.TypeToken

class PromoLabelListTypeToken : TypeToken<List<lbl?>?>()
