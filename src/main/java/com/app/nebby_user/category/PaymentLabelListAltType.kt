/*
 * Subclassing TypeToken keeps the List<lbl> element type at runtime for Gson deserialization.
 */
package com.app.nebby_user.category

import com.app.nebby_user.home.payment.lbl
import com.google.gson.reflect.TypeToken

class PaymentLabelListAltType : TypeToken<List<lbl>>()
