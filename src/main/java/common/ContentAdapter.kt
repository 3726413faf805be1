/*
 * Serves five kinds of RecyclerView list from one class, chosen once by the constructor's
 * viewType: 0 chat messages, 1 cast, 2 genre ids, 3 favourite actors, and any other value hot
 * keywords. Each kind reads its own list field, which the owner must set before the list is shown.
 * onCreateViewHolder inflates the matching layout and onBindViewHolder fills it. For chat, binding
 * an unread model message starts a TypingAnimator and marks the message read, so it is typed out
 * once and shown whole on later binds.
 */
package common

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import app.castdetail.CastDetailViewHolder
import app.dialogs.MultiClickListener
import chat.ChatMessage
import chat.ChatMessageViewHolder
import chat.ChatTextWatcher
import chat.TypingAnimator
import app.movietrailers.detail.CastViewHolder
import app.movietrailers.detail.GenreNameViewHolder
import app.search.HotKeywordViewHolder
import app.ui.binding.CastDetailItemBinding
import app.ui.binding.CastItemBinding
import app.ui.binding.DualLayoutBindingBase
import app.ui.binding.ItemTextBinding
import app.ui.binding.TitleBinding
import com.belnebex.movietrailers.R
import com.belnebex.movietrailers.data.models.Cast
import com.belnebex.movietrailers.data.models.CastDetail
import kotlin.jvm.internal.Ref

class ContentAdapter(val viewType: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * For chat this must be a ChatHost, because chatHost casts it, and that cast throws if host
     * holds any other type.
     */
    @JvmField var host: Any? = null
    val chatHost: ChatHost? get() = host as ChatHost?
    lateinit var chatMessages: MutableList<ChatMessage>
    var hotKeywords: ArrayList<String>? = null
    var favoriteActors: ArrayList<CastDetail>? = null
    var genreIds: ArrayList<Int>? = null
    var castList: ArrayList<Cast>? = null
    /**
     * A list that is null counts as 0 items. chatMessages is lateinit, so type 0 needs it set
     * before the first count.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> chatMessages.size
            1 -> castList?.size
            2 -> genreIds?.size
            3 -> favoriteActors?.size
            else -> hotKeywords?.size
        } ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            //chat
            0 -> {

                val chatViewHolder = holder as ChatMessageViewHolder
                // A recycled or rebound holder may still be typing out an earlier message.
                chatViewHolder.typingAnimator?.cancel()

                var binding = chatViewHolder.binding

                val modelLayout = chatViewHolder.modelLayout

                val userLayout = chatViewHolder.userLayout

                val message = chatMessages[position]

                val isUser = message.isUser

                val text = message.text



                if (!isUser) {

                    userLayout.visibility = View.GONE

                    modelLayout.visibility = View.VISIBLE

                    // A read message is shown whole at once. Every bind after the first typing
                    // takes this path, since isRead is set below.
                    if (message.isRead){

                        binding.leftText.text = text

                    }

                    else {


                        // The text starts empty, and the animator appends to it one character at a
                        // time.
                        binding.leftText.text = ""

                        // isShowing stays true until the animation ends. That is what lets
                        // ChatTextWatcher scroll and lock input in the meantime.
                        message.isShowing = true

                        val onComplete = { message.isShowing = false }

                        // Type 0 needs chatHost set before an unread model message is bound.
                        val activityRef = chatHost!!

                        // A main-looper handler keeps every append on the UI thread.
                        val handler = Handler(Looper.getMainLooper())

                        val index = Ref.IntRef()

                        lateinit var runnable: TypingAnimator

                        // pendingRunnable points back at the animator itself, so the animator can
                        // remove its own pending post when it finishes.
                        var pendingRunnable: Ref.ObjectRef<Runnable?> = Ref.ObjectRef()



                        runnable = TypingAnimator(index, text, chatViewHolder, handler, onComplete, activityRef,pendingRunnable=pendingRunnable)

                        pendingRunnable.element = runnable
                        // The animator is stored on the holder so that the next bind of this
                        // holder cancels it first.
                        chatViewHolder.typingAnimator = runnable

                        handler.post(runnable)

                        // The message is marked read before typing finishes. If the row is rebound
                        // mid-typing, cancel sets isShowing to false, and the rebind shows the
                        // full text instead of typing it again.
                        message.isRead = true

                    }

                } else {

                    userLayout.visibility = View.VISIBLE

                    modelLayout.visibility = View.GONE

                    binding.rightText.text = text

                }

                // Only leftText changes reach this watcher, and these happen while a model message
                // is typed out.
                // The watcher of the holder's earlier bind is removed first.
                binding.leftText.removeTextChangedListener(chatViewHolder.textWatcher)
                // A new watcher is created on each bind and carries the current message, so its
                // isShowing check refers to what the row now shows.
                chatViewHolder.textWatcher = ChatTextWatcher(chatViewHolder,this,message)
                binding.leftText.addTextChangedListener(chatViewHolder.textWatcher)

            }
            //detail, cast
            1 -> {
                (holder as CastViewHolder).binding.cast = castList!![position]
                // A dirty flag is marked and a rebind is requested, so the binding runs again with
                // the new cast.
                holder.binding.mDirtyFlags = holder.binding.mDirtyFlags or 1L
                holder.binding.requestRebind()
                val castData = castList!![position]
                holder.itemView.setOnClickListener(MultiClickListener(1, this, castData))
            }
            //genre
            2 -> {

                val movieViewHolder = holder as GenreNameViewHolder

                val id = genreIds!![position]

                // Maps the numeric genre id to a display name. For example, id 878 shows Science
                // Fiction, and an unlisted id such as 99 shows Other.
                val genreName = when (id) {
                    12 -> "Adventure"
                    14 -> "Fantasy"
                    16 -> "Animation"
                    18 -> "Drama"
                    53 -> "Thriller"
                    80 -> "Crime"
                    878 -> "Science Fiction"
                    9648 -> "Mystery"
                    10749 -> "Romance"
                    27 -> "Horror"
                    28 -> "Action"
                    10751 -> "Family"
                    10752 -> "War"
                    35 -> "Comedy"
                    36 -> "History"
                    37 -> "Western"
                    else -> "Other"
                }
                movieViewHolder.binding.titleView.text = genreName
                // The click passes the raw id, not the name, with kind 2.
                movieViewHolder.itemView.setOnClickListener(MultiClickListener(2, this, id))


            }
            // favoriteActors
            3 -> {
                (holder as CastDetailViewHolder).binding.castDetail = favoriteActors!![position]
                holder.binding.mDirtyFlags = holder.binding.mDirtyFlags or 1L
                holder.binding.requestRebind()
                val castData = favoriteActors!![position]
                holder.itemView.setOnClickListener(MultiClickListener(3, this, castData))
            }
            else -> {
                val itemText = hotKeywords!![position]
                (holder as HotKeywordViewHolder).binding.textView.text = itemText
                // Hot keyword clicks use kind 7 and carry the keyword text.
                holder.itemView.setOnClickListener(MultiClickListener(7, this, itemText))
            }
        }
    }

    /**
     * The viewType parameter is not read. Every holder follows the adapter's own viewType, so one
     * adapter serves only one row type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            // chat message
            0 -> {
                // Chat rows use one layout that holds both a user (right) and a model (left)
                // bubble, and binding hides whichever one is not needed.
                val binding = DataBindingUtil.inflate<DualLayoutBindingBase>(LayoutInflater.from(parent.context), R.layout.item_message_chai_ai, parent, false)
                ChatMessageViewHolder(binding)
            }

//detail, cast
            1 -> {
                val binding = DataBindingUtil.inflate<CastItemBinding>(LayoutInflater.from(parent.context), R.layout.item_cast, parent, false)
                CastViewHolder(binding.root).apply {
                    this.binding = binding

                }
            }

//genre
            2 -> {

                val binding = DataBindingUtil.inflate<ItemTextBinding>(LayoutInflater.from(parent.context), R.layout.item_name_genre, parent, false)

                GenreNameViewHolder(binding.root).apply {
                    this.binding = binding
                }

            }
            // favoriteActors

            3 -> {
                val binding = DataBindingUtil.inflate<CastDetailItemBinding>(LayoutInflater.from(parent.context), R.layout.item_cast_favorite, parent, false)

                return CastDetailViewHolder(binding.root).apply {
                    this.binding = binding
                }
            }
            else -> {

                val binding = DataBindingUtil.inflate<TitleBinding>(LayoutInflater.from(parent.context), R.layout.item_hot_keyword, parent, false)
                HotKeywordViewHolder(binding.root).apply {
                    this.binding = binding
                }
            }
        }
    }
}
