/*
 * Runtime type token for List<lbl?>, used when serializing labels for checkout.
 */
package com.app.nebby_user.category

import com.app.nebby_user.home.payment.lbl
import com.google.gson.reflect.TypeToken

class OnCreateSixLabelListTypeToken : TypeToken<List<lbl?>?>()
