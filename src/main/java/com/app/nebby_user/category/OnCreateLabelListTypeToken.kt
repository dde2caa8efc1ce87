/*
 * Captures the generic type List<lbl?> so Gson can read and write label lists.
 */
package com.app.nebby_user.category

import com.app.nebby_user.home.payment.lbl
import com.google.gson.reflect.TypeToken

class OnCreateLabelListTypeToken : TypeToken<List<lbl?>?>()
