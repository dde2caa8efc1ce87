/*
 * Shows a chat backed by one Firebase Realtime Database node and sends new messages into it.
 * onCreate reads the node name and ids from the intent, then registers the activity as a child
 * listener on that node. Each added or changed child goes through showMessages, which builds one
 * row per message node and rebinds the RecyclerView. Sending writes a new pushed child to the same
 * node and passes a ChatModel with the user's token to ChatSendPresenter. onDestroy removes the
 * listener only when rootRef was assigned.
 */
package com.app.nebby_user

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.adapter.MessageAdapter
import app.network.callbacks.ChatSendPresenter
import app.callback.ResultListener
import app.cart.AppUtils

import com.app.nebby_user.modal.BeanClass
import com.app.nebby_user.modal.ChatModel
import com.app.nebby_user.modal.User
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.oceana.bm.R

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

class ChatActivity : AppCompatActivity(), ResultListener, View.OnClickListener, ChildEventListener {
    var providerType:String?=null
    lateinit var presenter: ChatSendPresenter
    lateinit var rootRef: DatabaseReference
    lateinit var rootName: String
    lateinit var toUserID: String
    lateinit var usrReqId: String
    var messages: ArrayList<BeanClass> = ArrayList()
    /**
     * Runs parallel to messages: index i holds the database key of row i, so a changed node can be
     * found and its row replaced in place.
     */
    private val messageKeys: ArrayList<String?> = ArrayList()

    override fun onClick(v: View?) {
        if (v != null) {
            if (v.id == R.id.imgBack) {
                onBackPressed()
            }
            if (v.id == R.id.iv_sendmessage) {
                // checkentry starts at 1, and any failed check sets it to 0. When both checks
                // fail, the network text overwrites the empty-text one, so only that toast shows.
                var checkentry = 1
                var message: String? = null
                val et_typemessage = findViewById<EditText>(R.id.et_typemessage)
                if (et_typemessage.getText().length == 0) {
                    message = "Please type your message"
                    checkentry = 0
                }
                if (!BmApplication.isNetworkConnected()) {
                    message = "Please Check your Internet Connection"
                    checkentry = 0
                }
                if (checkentry == 0)
                    AppUtils.showToast(this@ChatActivity, null, message)
                if (checkentry != 0) {
                    val keys = HashMap<String, Any>()
                    rootRef.updateChildren(keys)
                    val databaseDate = Date()
                    // The "hh:mm a" pattern gives 12-hour time with a marker, so 14:05 is stored
                    // as the text "02:05 PM" rather than a timestamp.
                    val dateFormat: DateFormat = SimpleDateFormat("hh:mm a")
                    val str = dateFormat.format(databaseDate)
                    val values = HashMap<String, Any>()

                    values["id"] = User.getCurrentUser()!!.name
                    values["message"] = et_typemessage.getText().toString()
                    values["time"] = str
                    // showMessages reads these five keys in sorted order: dummy, id, image,
                    // message, time. Adding or renaming a key here shifts which value lands in
                    // each field there.
                    values["dummy"] = "dummy"
                    values["image"] =
                        "https://media.example/dev/15665638551085d5e7c478f36d95d5d0a251e.png"

                    // push().key makes a new unique child under rootRef. The five values are
                    // written there and come back to this screen through onChildAdded.
                    rootRef.child(
                        rootRef.push().key.toString()
                    ).updateChildren(values)


                    val chatModel = ChatModel()
                    chatModel.setSenderId(User.getCurrentUser()!!.id)
                    chatModel.setReceiverId(toUserID)
                    chatModel.setUsrReqId(usrReqId)
                    chatModel.setMsg(et_typemessage.getText().toString())
                    if (providerType!=null){
                        chatModel.setPrvdrTyp(providerType as String)
                    }

                    // The field is cleared only after its text has been copied into both values
                    // and chatModel.
                    et_typemessage.setText("")
                    presenter.onChatMessage(User.getCurrentUser()!!.token, chatModel)
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat)
        // A missing extra becomes the text "null" through toString(), not null or empty. The
        // emptiness checks below therefore stop only on extras that are present but empty.
        toUserID = getIntent()?.getStringExtra("toUserID").toString()
        rootName = getIntent()?.getStringExtra("rootname").toString()
        usrReqId = getIntent()?.getStringExtra("usrReqId").toString()
        if (getIntent()?.getStringExtra("prvdrTyp")!=null)
        providerType = getIntent()?.getStringExtra("prvdrTyp")
        // Setup is skipped only when both toUserID and rootName are empty. rootRef then stays
        // unassigned and no click listeners are set.
        if (TextUtils.isEmpty(toUserID)) {
            if (TextUtils.isEmpty(rootName)) return
        }

        val imgBack: ImageView = findViewById(R.id.imgBack)
        val iv_sendmessage: ImageView = findViewById(R.id.iv_sendmessage)

        rootRef = FirebaseDatabase.getInstance().reference.child(rootName)

        // A ChildEventListener gets onChildAdded once for each existing child and then for each
        // later one, so stored history and new messages take the same path.
        rootRef.addChildEventListener(this)

        imgBack.setOnClickListener(this)
        iv_sendmessage.setOnClickListener(this)
        presenter = ChatSendPresenter(this)
    }

    /**
     * Each loop pass takes five children in a row, so the node is expected to hold exactly the
     * five keys written in onClick.
     */
    fun showMessages(value: DataSnapshot) {
        var message_value: String
        val it = value.children.iterator()
        while (it.hasNext()) {
            // Children of a message arrive sorted by key: dummy, id, image, message, time
            val dummy = it.next().value as String?
            val senderName = it.next().value as String?
            val image = it.next().value as String?
            val message = it.next().value as String?
            val time = it.next().value as String?

            if (User.getCurrentUser().name != null) {
                // Rows whose id equals the current user's name get type "1" and all others get
                // "2". A null senderName compares unequal, so it gets "2".
                if (senderName.equals(User.getCurrentUser().name)) {
                    message_value = "1"
                } else {
                    message_value = "2"
                }
                // A new message node adds one more row; a changed node replaces its existing row.
                val bC = BeanClass(senderName, message, message_value, time, dummy, image)
                // A key already at row 3 replaces messages[3]. A new key is appended to both
                // lists, which keeps them the same length.
                val index = messageKeys.indexOf(value.key)
                if (index >= 0) {
                    messages[index] = bC
                } else {
                    messages.add(bC)
                    messageKeys.add(value.key)
                }
            }
        }
        // A new adapter and layout manager are set on every event. scrollToPosition(messages.size
        // - 1) then jumps to the newest row.
        val adapter: RecyclerView.Adapter<*> = MessageAdapter(this@ChatActivity, messages)
        findViewById<RecyclerView>(R.id.rv_msg).adapter = adapter

        findViewById<RecyclerView>(R.id.rv_msg).layoutManager =
            LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rv_msg).scrollToPosition(
            messages.size - 1
        )
        adapter.notifyDataSetChanged()
    }

    /**
     * Added and changed children both rebuild rows. Moves, removals and cancellation do nothing,
     * so a removed message stays on screen.
     */
    override fun onChildAdded(value: DataSnapshot, previousChildName: String?) {
        showMessages(value)
    }

    override fun onChildMoved(value: DataSnapshot, previousChildName: String?) {
    }

    override fun onChildRemoved(value: DataSnapshot) {
    }

    override fun onCancelled(error: DatabaseError) {
    }

    override fun onChildChanged(value: DataSnapshot, previousChildName: String?) {
        showMessages(value)
    }

    override fun onResult(result: String?) {
        if (!isFinishing) {
        }
    }

    override fun onDestroy() {
        // rootRef is lateinit and stays unset when onCreate returns early. This check avoids the
        // exception that reading it would throw.
        if (::rootRef.isInitialized) {
            rootRef.removeEventListener(this)
        }
        super.onDestroy()
    }
}
