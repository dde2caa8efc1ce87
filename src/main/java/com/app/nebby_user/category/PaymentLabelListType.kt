/*
 * Anonymous-style TypeToken subclass preserving List<lbl> generics so Gson can build typed lists.
 */
package com.app.nebby_user.category

import com.app.nebby_user.home.payment.lbl
import com.google.gson.reflect.TypeToken

class PaymentLabelListType : TypeToken<List<lbl>>()
