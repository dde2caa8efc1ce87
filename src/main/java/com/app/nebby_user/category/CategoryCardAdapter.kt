/*
 * Fills a list with one header row followed by one card per entry of dataLst, shifting card
 * indexes by one to make room for the header. getItemViewType picks the row kind,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder sets each card's controls
 * from the local cart kept by Cart1Dao. Items already in the cart show a stepper or a
 * tick-and-delete state, depending on their stored type, while other items show the add button.
 * The buyNow flag switches every card between a price layout and a bid layout, and taps go through
 * click listeners that call back into the host.
 */
package com.app.nebby_user.category

import android.annotation.SuppressLint
import android.content.Context
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cart.Cart1Dao
import com.oceana.bm.R
import kotlin.math.roundToInt
import com.squareup.picasso.Callback
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import java.text.DecimalFormat

/**
 * dataLst is nullable in its type, but getItemCount forces it non-null, so it must be set before
 * the list is laid out. buyNow selects the price layout only when it equals "true" exactly.
 */
class CategoryCardAdapter(
    var dataLst: ArrayList<dataLst>?,
    var buyNow: String,
    var context: Context,
    val callBack: AdapterCallBack
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Created once from the context and shared with the click listeners, which read cart
     * quantities and cart ids through it.
     */
    var dataBaseHelper: Cart1Dao? = Cart1Dao(context)

    /**
     * Implemented by the host, and called only from AddQuantityClickListener or
     * CardActionClickListener after they read the tapped item.
     */
    interface AdapterCallBack {
        // position is the adapter position, so the card for list entry n arrives as n + 1 because
        // of the header.
        fun addButtonClick(
            id: String?, ctgryNm: String?, ctgryPrntNm: String?,
            ctgryPrntId: String?, pack: Boolean, qnt: Int, position: Int
        )

        fun learMoreClick(
            info: String, ctgryNm: String
        )

        // cartId is an empty string when the item has none. qnt is 0 from the add and plus paths
        // and the item's own qnt from the edit link.
        fun editPackageClick(
            id: String, pckgNm: String?, pckgImgUrl: String?,
            catId: String, packagePrice: Double, price: Double,
            cartId: String, qnt: Int
        )

        // cartId is the item's own cart id when set, otherwise one looked up in the cart database
        // by item id.
        fun removePackage(
            catId: String, qnt: Int, id: String?, pckgNm: String?,
            cartId: String, pckgImgUrl: String
        )

        fun removeCategory(
            cartId: String, id: String
        )
    }

    // Position 0 is the header row, every other position is a card.
    override fun getItemViewType(viewType: Int): Int {
        // The parameter receives the adapter position despite its name. Position 0 gives type 0,
        // and any other position, say 3, gives type 1, the only two types onCreateViewHolder
        // accepts.
        val type = (viewType == 0)
        return if (type) 0 else 1
    }

    /**
     * The lint check is suppressed because several text values are built by string concatenation.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderHolder) {
            // Both header fields come from the first list entry, since this holder is only bound
            // at position 0. With an empty list the item count is still 1, so nothing is bound.
            dataLst?.getOrNull(position)?.let { entry ->
                holder.catNm.text = entry.ctgryPrntNm
                // Base64 lets loadData take the markup as it is, without percent-escaping
                // characters such as # or %. A null htmlTag loads an empty page.
                val base64: String =
                    Base64.encodeToString(entry.htmlTag.orEmpty().toByteArray(), Base64.NO_PADDING)
                holder.webView.loadData(base64, "text/html", "base64")
            }
        } else if (holder is ViewHolder) {

            // The header takes position 0, so cards are shifted by one.
            val item = dataLst?.get(position - 1)
            // A null item leaves every card view as the recycled holder had it. The listeners
            // below are still attached, and they ignore taps when the item is null.
            item?.let {
                if (!it.tag.isNullOrEmpty()) {
                    holder.llNwLnch.visibility = View.VISIBLE
                    holder.tvTag.text = it.tag
                } else {
                    holder.llNwLnch.visibility = View.GONE
                }
                // An item stored in the cart is laid out by its stored type. Any other item gets
                // the add button.
                dataBaseHelper?.let { db ->
                    if (db.existsCart1(item.id)) {
                        db.getCatType(item.id)
                        // Type comparisons ignore case. "qnty" shows the stepper with the stored
                        // count, so a stored 2 reads "2". A stored type matching none of the
                        // branches leaves every control as the recycled holder had it.
                        if (db.getCatType(item.id).equals("qnty", true)) {
                            holder.btnAdd.visibility = View.GONE
                            holder.layoutTick.visibility = View.GONE
                            holder.layoutDel.visibility = View.GONE

                            holder.layoutQty.visibility = View.VISIBLE
                            holder.tvPlus.visibility = View.VISIBLE
                            holder.tvMinus.visibility = View.VISIBLE
                            val storedQty = db.getCatQty(item.id)
                            holder.tvQuantity.visibility = View.VISIBLE
                            holder.tvQuantity.text = storedQty.toString()
                            holder.layoutAdd.visibility = View.VISIBLE
                            holder.tvEdtPkg.visibility = View.GONE
                        } else if (db.getCatType(item.id).equals("desc", true) || db.getCatType(
                                item.id
                            ).equals("empty", true)
                        ) {
                            holder.btnAdd.visibility = View.GONE
                            holder.layoutTick.visibility = View.VISIBLE
                            holder.layoutDel.visibility = View.VISIBLE

                            holder.layoutQty.visibility = View.GONE
                            holder.tvPlus.visibility = View.GONE
                            holder.tvMinus.visibility = View.GONE
                            holder.layoutAdd.visibility = View.GONE
                            holder.tvEdtPkg.visibility = View.GONE
                        } else if (db.getCatType(item.id).equals("both", true)) {
                            holder.btnAdd.visibility = View.GONE
                            holder.layoutTick.visibility = View.GONE
                            holder.layoutDel.visibility = View.GONE
                            holder.layoutQty.visibility = View.VISIBLE
                            holder.tvPlus.visibility = View.VISIBLE
                            holder.tvMinus.visibility = View.VISIBLE
                            holder.tvQuantity.visibility = View.VISIBLE
                            holder.layoutAdd.visibility = View.VISIBLE
                            holder.tvEdtPkg.visibility = View.GONE

                            holder.tvQuantity.text = dataBaseHelper?.getCatQty(item.id)
                                .toString() + ""
                        } else if (db.getCatType(item.id).equals("pkg", true)) {
                            holder.btnAdd.visibility = View.GONE
                            holder.layoutTick.visibility = View.GONE
                            holder.layoutDel.visibility = View.GONE

                            holder.layoutQty.visibility = View.VISIBLE
                            holder.tvPlus.visibility = View.VISIBLE
                            holder.tvMinus.visibility = View.VISIBLE
                            val storedQty = db.getCatQty(item.id)
                            holder.tvQuantity.visibility = View.VISIBLE
                            holder.tvQuantity.text = storedQty.toString()
                            holder.layoutAdd.visibility = View.VISIBLE
                            holder.tvEdtPkg.visibility = View.VISIBLE
                        }
                    } else {
                        // An item not in the cart shows only the add button, plus the edit link
                        // when it is a package.
                        holder.layoutTick.visibility = View.GONE
                        holder.layoutDel.visibility = View.GONE

                        holder.btnAdd.visibility = View.VISIBLE
                        holder.layoutAdd.visibility = View.VISIBLE
                        holder.layoutQty.visibility = View.GONE

                        holder.tvPlus.visibility = View.GONE
                        holder.tvMinus.visibility = View.GONE
                        holder.tvQuantity.visibility = View.GONE

                        if (it.pack) {
                            holder.tvEdtPkg.visibility = View.VISIBLE
                        } else {
                            holder.tvEdtPkg.visibility = View.GONE
                        }
                    }
                }
                // Hidden first and shown again only when the matching HTML field is non-empty, so
                // a reused card does not keep the previous item's bullet block visible.
                holder.bulletHtml.visibility = View.GONE
                // Any buyNow value other than exactly "true" takes the bid layout further down.
                if (buyNow == "true") {
                    holder.rlPrice?.visibility = View.VISIBLE
                    holder.rlBidPrice.visibility = View.GONE

                    // Items with repairflg show no price fields, although the amounts below are
                    // still written into the hidden views.
                    if (it.repairflg) {
                        holder.tvSavingPrice.visibility = View.GONE
                        holder.lbSavingPrice.visibility = View.GONE
                        holder.tvMarketPrice.visibility = View.GONE
                        holder.llDiscount.visibility = View.GONE
                        holder.tvPrice.visibility = View.GONE

                    } else {
                        holder.tvSavingPrice.visibility = View.VISIBLE
                        holder.lbSavingPrice.visibility = View.VISIBLE
                        holder.tvMarketPrice.visibility = View.VISIBLE
                        holder.llDiscount.visibility = View.VISIBLE
                        holder.tvPrice.visibility = View.VISIBLE
                        // unit fills the duration text and its separator line, and both hide when
                        // unit is empty.
                        if (it.unit.isNullOrEmpty()) {
                            holder.tvTimeTake.visibility = View.GONE
                            holder.tvline.visibility = View.GONE

                        } else {
                            holder.tvTimeTake.visibility = View.VISIBLE
                            holder.tvline.visibility = View.VISIBLE
                            holder.tvTimeTake.text = it.unit

                        }
                        // A non-zero percentage shows the discount row, so 15 reads "15%".
                        if (it.discntPrcntg != 0) {
                            holder.llDiscount.visibility = View.VISIBLE
                            holder.tvDiscount.visibility = View.VISIBLE
                            holder.tvDiscount.text = it.discntPrcntg.toString() + "%"

                        } else {
                            holder.llDiscount.visibility = View.GONE
                            holder.tvDiscount.visibility = View.GONE

                        }
                    }
                    // A zero amount clears the text, so a reused card drops the last item's prices.
                    if (it.discntPrice != 0.0) {
                        // DecimalFormat with the default pattern groups thousands and keeps up to
                        // three decimals, so 1234.5 reads "1,234.5" in an English locale.
                        holder.tvSavingPrice.text =
                            " ₹ " + DecimalFormat().format(item.discntPrice)
                        holder.lbSavingPrice.text = "Save"
                    } else {
                        holder.tvSavingPrice.text = ""
                        holder.lbSavingPrice.text = ""
                    }
                    if (it.price != 0.0) {
                        holder.tvMarketPrice.text = "₹ " + DecimalFormat().format(it.price)
                    } else {
                        holder.tvMarketPrice.text = ""
                    }
                    // The strike-through bit is ORed in, so repeated binds leave it set rather
                    // than toggling it.
                    holder.tvMarketPrice.paintFlags = holder.tvMarketPrice.paintFlags or
                            android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
                    if (it.pack) {
                        holder.tvEdtPkg.visibility = View.VISIBLE
                        it.catId
                        // Packages show the package name, package price and package image.
                        holder.tvCatName.text = it.pckgNm
                        // packagePrice is the amount shown, while price appears above as the
                        // struck-through market price.
                        holder.tvPrice.text = "₹ " + DecimalFormat().format(it.packagePrice)
                        if (it.pckgImgUrl.isNullOrEmpty()) {
                            holder.catgryImage.setImageResource(R.drawable.no_image_placeholder)
                        } else {
                            // Each builder call changes the same request, so the memory policy and
                            // placeholder apply before into() starts loading. NO_CACHE skips the
                            // memory-cache lookup, and the banner placeholder shows while the
                            // image loads.
                            val imageLoader = Picasso.get()
                            // The stored image path is appended to a fixed media host.
                            val image = "https://media.example/" + it.pckgImgUrl
                            val request = imageLoader.load(image)
                            request.memoryPolicy(MemoryPolicy.NO_CACHE)
                            request.placeholder(R.drawable.banner_placeholder)
                            request.into(holder.catgryImage, object : Callback {
                                override fun onSuccess() {

                                }

                                // A failed load replaces the loading placeholder with the no-image
                                // drawable.
                                override fun onError(e: Exception) {
                                    holder.catgryImage.setImageResource(R.drawable.no_image_placeholder)

                                }
                            })
                        }
                        if (!it.info2.isNullOrEmpty()) {
                            holder.bulletHtml.visibility = View.VISIBLE
                            // A fixed style block is prepended to the item's HTML to lay out the
                            // bullet list with check-mark icons. The same block is used for
                            // package cards, category cards and bid cards.
                            val html = "<style>body {margin: 0;}span {font-size: 15px !important;background-color: #f8f2f2;padding: 10px;display: block;margin-bottom: 0;box-shadow: inset 0 11px 8px -10px #bbb, inset 0 -11px 8px -10px #bbb;}ul {list-style-type: none;padding-left: 10px !important;margin-bottom: 0;}ul li {background-image: url(https://assets.example/check_icon_new.png);background-repeat: no-repeat;background-size: 4px 4px;margin-bottom: 0px;font-size: 12px;padding: 0;padding-left: 15px;background-position: initial;margin-bottom: 5px;background-position: center;background-position-x: 5px;background-position-y: 3px;margin-bottom: 5px;}ul li:last-child {margin-bottom: 0;}</style>" + it.info2
                            val base64: String =
                                Base64.encodeToString(html.toByteArray(), Base64.NO_PADDING)

                            holder.bulletHtml.loadData(base64, "text/html", "base64")
                        }

                    } else {
                        holder.tvEdtPkg.visibility = View.GONE
                        // Other items show the category name and the category's buy banner.
                        holder.tvCatName.text = it.ctgryNm
                        // totlPrice is the amount shown, while price is the struck-through market
                        // price.
                        holder.tvPrice.text = "₹ " + DecimalFormat().format(it.totlPrice)
                        // Only a null banner path skips the request and sets the placeholder
                        // directly.
                        if (it.ctgryBuyBnrUrl != null) {
                            val imageLoader = Picasso.get()
                            val image = "https://media.example/" + it.ctgryBuyBnrUrl
                            val request = imageLoader.load(image)
                            request.memoryPolicy(MemoryPolicy.NO_CACHE)
                            request.placeholder(R.drawable.banner_placeholder)
                            request.into(holder.catgryImage, object : Callback {
                                override fun onSuccess() {

                                }

                                override fun onError(e: Exception) {
                                    holder.catgryImage.setImageResource(R.drawable.no_image_placeholder)

                                }
                            })
                        } else {
                            holder.catgryImage.setImageResource(R.drawable.no_image_placeholder)
                        }
                        // buyInfo2 is the bullet HTML that category cards use in the price layout.
                        if (!it.buyInfo2.isNullOrEmpty()) {
                            holder.bulletHtml.visibility = View.VISIBLE
                            val html = "<style>body {margin: 0;}span {font-size: 15px !important;background-color: #f8f2f2;padding: 10px;display: block;margin-bottom: 0;box-shadow: inset 0 11px 8px -10px #bbb, inset 0 -11px 8px -10px #bbb;}ul {list-style-type: none;padding-left: 10px !important;margin-bottom: 0;}ul li {background-image: url(https://assets.example/check_icon_new.png);background-repeat: no-repeat;background-size: 4px 4px;margin-bottom: 0px;font-size: 12px;padding: 0;padding-left: 15px;background-position: initial;margin-bottom: 5px;background-position: center;background-position-x: 5px;background-position-y: 3px;margin-bottom: 5px;}ul li:last-child {margin-bottom: 0;}</style>" + it.buyInfo2
                            val base64: String =
                                Base64.encodeToString(html.toByteArray(), Base64.NO_PADDING)

                            holder.bulletHtml.loadData(base64, "text/html", "base64")
                        }
                    }
                } else {
                    // In the bid layout the price fields and price row are hidden, and the card
                    // shows the label, minimum bid and duration instead.
                    holder.tvCatName.text = it.ctgryNm
                    holder.llDiscount.visibility = View.GONE
                    holder.tvSavingPrice.visibility = View.GONE
                    holder.lbSavingPrice.visibility = View.GONE
                    holder.tvMarketPrice.visibility = View.GONE
                    holder.tvPrice.visibility = View.GONE
                    holder.rlPrice.visibility = View.GONE

                    // When lbl is empty, or minBidPrice2 is zero, the matching text view keeps
                    // whatever it held before.
                    if (!it.lbl.isNullOrEmpty()) {
                        holder.tvBidText.text = it.lbl
                    }
                    if (it.minBidPrice2 != 0.0) {
                        // The minimum bid is rounded to a whole number and given a trailing
                        // asterisk, so 249.6 reads "250*".
                        holder.tvminBid2.text =
                            it.minBidPrice2.roundToInt().toString() + "*"

                    }
                    if (!it.unit.isNullOrEmpty()) {
                        // tvTimeTake1 is the duration view used by the bid layout.
                        holder.tvTimeTake1.visibility = View.VISIBLE
                        holder.tvTimeTake1.text = it.unit
                    } else {
                        holder.tvTimeTake1.visibility = View.GONE
                    }
                    if (!it.info2.isNullOrEmpty()) {
                        holder.bulletHtml.visibility = View.VISIBLE
                        val html = "<style>body {margin: 0;}span {font-size: 15px !important;background-color: #f8f2f2;padding: 10px;display: block;margin-bottom: 0;box-shadow: inset 0 11px 8px -10px #bbb, inset 0 -11px 8px -10px #bbb;}ul {list-style-type: none;padding-left: 10px !important;margin-bottom: 0;}ul li {background-image: url(https://assets.example/check_icon_new.png);background-repeat: no-repeat;background-size: 4px 4px;margin-bottom: 0px;font-size: 12px;padding: 0;padding-left: 15px;background-position: initial;margin-bottom: 5px;background-position: center;background-position-x: 5px;background-position-y: 3px;margin-bottom: 5px;}ul li:last-child {margin-bottom: 0;}</style>" + it.info2
                        val base64: String =
                            Base64.encodeToString(html.toByteArray(), Base64.NO_PADDING)

                        holder.bulletHtml.loadData(base64, "text/html", "base64")
                    }
                    // Bid cards use the category image rather than the buy banner, loaded the same
                    // way as above.
                    if (it.ctgryImgUrl != null) {
                        val imageLoader = Picasso.get()
                        val image = "https://media.example/" + it.ctgryImgUrl
                        val request = imageLoader.load(image)
                        request.memoryPolicy(MemoryPolicy.NO_CACHE)
                        request.placeholder(R.drawable.banner_placeholder)
                        request.into(holder.catgryImage, object : Callback {
                            override fun onSuccess() {

                            }

                            override fun onError(e: Exception) {
                                holder.catgryImage.setImageResource(R.drawable.no_image_placeholder)

                            }
                        })
                    } else {
                        holder.catgryImage.setImageResource(R.drawable.no_image_placeholder)
                    }
                }
            }

            // Listeners are rebuilt on every bind, so each one captures this bind's item and
            // adapter position. The add button and plus icon go to AddQuantityClickListener as
            // types 0 and 1. Learn-more, the edit link, the minus icon and delete go to
            // CardActionClickListener as types 0 to 3.
            holder.btnAdd.setOnClickListener(AddQuantityClickListener(0, position, this, item))
            holder.tvLearMore.setOnClickListener(CardActionClickListener(0, this, item))
            holder.tvEdtPkg.setOnClickListener(CardActionClickListener(1, this, item))
            holder.tvPlus.setOnClickListener(AddQuantityClickListener(1, position, this, item))
            holder.tvMinus.setOnClickListener(CardActionClickListener(2, this, item))
            holder.layoutDel.setOnClickListener(CardActionClickListener(3, this, item))

        }
    }

    override fun getItemCount(): Int {
        // There is one row more than the list for the header, so 4 entries give 5 rows and an
        // empty list still shows the header.
        return dataLst!!.size + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType 0 inflates the header layout and viewType 1 inflates the card layout.
        return when (viewType) {
            0 -> HeaderHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.find_cat_header_item, null)
            )
            1 -> ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.find_cat_view_item, null)
            )
            else -> {
                // getItemViewType returns only 0 or 1, so the adapter itself never reaches this
                // branch.
                throw ClassCastException("Unknown viewType $viewType")
            }
        }
    }

    /**
     * Holds the header title and the WebView that shows the first entry's htmlTag.
     */
    class HeaderHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        var catNm: TextView = itemView.findViewById<TextView>(R.id.txtCatTitle)
        var webView: WebView = itemView.findViewById<WebView>(R.id.txtHtml)
    }


    /**
     * Looks up every card view once, when the holder is created, so binding only sets properties.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Hidden whenever buyNow is "true".
         */
        val rlBidPrice: RelativeLayout = view.findViewById(R.id.rlBidPrice)
        val tvminBid2: TextView = view.findViewById(R.id.tvminBid2)
        val tvBidText: TextView = view.findViewById(R.id.tvBidText)
        /**
         * Uses the same id as the header's WebView, but is looked up in the card layout.
         */
        val bulletHtml: WebView = view.findViewById(R.id.txtHtml)
        val tvline: TextView = view.findViewById(R.id.tvline)
        val tvTimeTake: TextView = view.findViewById(R.id.tvTimeTake)
        val tvTimeTake1: TextView = view.findViewById(R.id.tvTimeTake1)
        val tvCatName: TextView = view.findViewById(R.id.tvCatName)
        val tvPlus: ImageView = view.findViewById(R.id.tvPlus)
        val tvMinus: ImageView = view.findViewById(R.id.tvMinus)
        val tvQuantity: TextView = view.findViewById(R.id.tvQuantity)
        val btnAdd: Button = view.findViewById(R.id.btnAdd)
        val layoutTick: LinearLayout = view.findViewById(R.id.layoutTick)
        val layoutDel: LinearLayout = view.findViewById(R.id.layoutDel)
        val layoutQty: RelativeLayout = view.findViewById(R.id.rlQuantity)
        val catgryImage: ImageView = view.findViewById(R.id.ivLastCat)
        val tvLearMore: TextView = view.findViewById(R.id.txtlearnmore)
        val tvEdtPkg: TextView = view.findViewById(R.id.txtEdtPkg)
        val layoutAdd: RelativeLayout = view.findViewById(R.id.layoutAdd)
        val tvMarketPrice: TextView = view.findViewById(R.id.tvMarketPrice)
        val lbSavingPrice: TextView = view.findViewById(R.id.lbSavingPrice)
        val tvSavingPrice: TextView = view.findViewById(R.id.tvSavingPrice)
        val tvPrice: TextView = view.findViewById(R.id.tvPrice)
        val tvDiscount: TextView = view.findViewById(R.id.tvDiscount)
        val tvTag: TextView = view.findViewById(R.id.tag)
        val llNwLnch: LinearLayout = view.findViewById(R.id.llNwLnch)
        val llDiscount: LinearLayout = view.findViewById(R.id.llDiscount)
        val rlPrice: RelativeLayout = view.findViewById(R.id.rlPrice)

    }

}
