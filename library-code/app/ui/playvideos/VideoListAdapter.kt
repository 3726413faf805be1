// Library code that src/main/java/app/ui/playvideos/VideoListAdapter.kt carried in the first commit (inlined, or merged in by R8), moved
// here verbatim when the class was pointed at the library's public API or its dead branches
// were dropped. The real library brings this code; this file is not compiled.

// lines 20-21
   * Field types depend on the constructor. For view type 0 they hold the controls view, titles,
   * subtitles and icons; otherwise the video ids, lifecycle and the two activities.

// lines 42-54
  /**
   * browserModes must be at least as long as linksSubTitle, because binding indexes both by
   * position.
   */
  constructor(linksTitle: PlayerControlsView, linksSubTitle: Array<String>, browserModes: Array<Drawable?>) : super() {
    this.viewType = 0
    this.listener = linksTitle
    this.usedForBrowserModes = linksSubTitle
    // Subtitles start all null, so every subtitle view is hidden until an entry is filled in.
    this.drawables = arrayOfNulls<String>(linksSubTitle.size)
    this.iconResIds = browserModes
  }


// lines 64-65
      // Settings rows use their position as a stable id.
      0 -> return position.toLong()

// lines 72-101
      0 -> {
        val settingHolder = holder as SettingItemHolder
        val itemView = settingHolder.itemView
        if (this.isOptionSupported(position)) {
          // Unsupported rows are collapsed to 0x0 rather than removed, so positions keep matching
          // the arrays. -1 and -2 are match-parent width and wrap-content height.
          itemView.layoutParams = RecyclerView.LayoutParams(-1, -2)
        } else {
          itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
        }

        val mainTextView = settingHolder.mainTextView
        val iconView = settingHolder.iconView
        val subTextView = settingHolder.subTextView
        mainTextView.text = (this.usedForBrowserModes as Array<String>)[position]
        val subText = (this.drawables as Array<String?>)[position]
        if (subText == null) {
          // 8 is View.GONE.
          subTextView.visibility = 8
        } else {
          subTextView.text = subText
        }

        val drawable = (this.iconResIds as Array<Drawable?>)[position]
        if (drawable == null) {
          iconView.visibility = 8
        } else {
          iconView.setImageDrawable(drawable)
        }
      }

// lines 115-119
      0 -> {
        val controlsView = this.listener as PlayerControlsView
        val view = LayoutInflater.from(controlsView.context).inflate(2131558482, parent, false)
        return SettingItemHolder(controlsView, view)
      }

// lines 145-158

  fun isOptionSupported(position: Int): Boolean {
    val controlsView = this.listener as PlayerControlsView
    // Without a player, every settings row is collapsed.
    val player = controlsView.player ?: return false
    // Row 0 needs command 13, row 1 needs commands 30 and 29, every other row is always shown.
    if (position != 0) {
      if (position != 1) {
        return true
      }
      return player.isCommandAvailable(30) && controlsView.player!!.isCommandAvailable(29)
    }
    return player.isCommandAvailable(13)
  }
