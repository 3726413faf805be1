// Library code that src/main/java/com/belnebex/movietrailers/screen/home/HomeActivity.java carried in the first commit (inlined, or merged in by R8), moved
// here verbatim when the class was pointed at the library's public API or its dead branches
// were dropped. The real library brings this code; this file is not compiled.

// lines 16-30
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

// lines 39-43
import messagebar.MessageBar;
import messagebar.MessageBarCallback;
import messagebar.MessageBarRecord;

import app.dialogs.MultiClickListener;

// lines 118-247
                    int[] styleAttrs = MessageBar.STYLE_ATTRS;
                    ViewGroup group = null;
                    /**
                     * Walks from view up through its parents. A CoordinatorLayout ends the walk at
                     * once, as does a FrameLayout whose id is android.R.id.content; any other
                     * FrameLayout is kept only as a fallback and is overwritten by a higher one.
                     * For a view inside FrameLayout A inside FrameLayout B inside a LinearLayout
                     * root, group becomes A, then B, and B is used.
                     */
                    do
                    {
                        if( view instanceof CoordinatorLayout )
                        {
                            group = (ViewGroup) view;
                            break;
                        }
                        if( view instanceof FrameLayout )
                        {
                            if( view.getId() == android.R.id.content )
                            {
                                group = (ViewGroup) view;
                                break;
                            }
                            group = (ViewGroup) view;
                        }
                        // A null view makes the loop run once and end with group still null, which
                        // leads to the exception below.
                        if( view != null )
                        {
                            ViewParent parent = view.getParent();
                            // The topmost view's parent is not a View, so the walk stops there.
                            if( parent instanceof View )
                            {
                                view = (View) parent;
                            }
                            else
                            {
                                view = null;
                            }
                        }
                    }
                    while( view != null );
                    /**
                     * Reached only when no CoordinatorLayout or FrameLayout lies on the path up to
                     * the root.
                     */
                    if( group == null )
                    {
                        throw new IllegalArgumentException( "No suitable parent found from the given view. Please provide a valid view." );
                    }
                    Context context = group.getContext();
                    LayoutInflater inflater = LayoutInflater.from( context );
                    /**
                     * Both attributes are read before recycle(), because the typed array may not
                     * be read afterwards; -1 marks an attribute the theme does not set.
                     */
                    TypedArray array = context.obtainStyledAttributes( MessageBar.STYLE_ATTRS );
                    int resourceId = array.getResourceId( 0, -1 );
                    int resourceId1 = array.getResourceId( 1, -1 );
                    array.recycle();
                    /**
                     * The first layout is chosen only when both attributes resolved; if either is
                     * missing, the second is inflated. attachToRoot is false, so the bar view is
                     * not yet added to group here.
                     */
                    SnackbarContentLayout layout = (SnackbarContentLayout) inflater.inflate( resourceId != -1
                            && resourceId1 != -1 ? 2131558555 : 2131558455, group, false );
                    MessageBar messageBar = new MessageBar( context, group, layout, layout );
                    ( (SnackbarContentLayout) messageBar.view.getChildAt( 0 ) ).getMessageView().setText( message );
                    /**
                     * The local and the bar's duration both start at -2; the local is the value
                     * finally stored in the manager's record.
                     */
                    int duration = -2;
                    messageBar.duration = -2;
                    String actionText = getString( android.R.string.ok );
                    Button actionView = ( (SnackbarContentLayout) messageBar.view.getChildAt( 0 ) ).getActionView();
                    /**
                     * An empty action text hides the button (visibility 8, GONE) and drops its
                     * listener, and hasAction records which case applied; here the text is the
                     * platform's OK string.
                     */
                    if( !TextUtils.isEmpty( actionText ) )
                    {
                        messageBar.hasAction = true;
                        actionView.setVisibility( 0 );
                        actionView.setText( actionText );
                        actionView.setOnClickListener( new MultiClickListener( 8, messageBar, requestListener ) );
                    }
                    else
                    {
                        actionView.setVisibility( 8 );
                        actionView.setOnClickListener( null );
                        messageBar.hasAction = false;
                    }
                    MessageBarManager manager = MessageBarManager.getInstance();
                    AccessibilityManager accessibilityManager = messageBar.accessibilityManager;
                    int barDuration = messageBar.duration;
                    if( barDuration != -2 )
                    {
                        if( Build.VERSION.SDK_INT >= 29 )
                        {
                            duration = accessibilityManager.getRecommendedTimeoutMillis( barDuration, ( messageBar.hasAction ? 4 : 0 ) | 3 );
                        }
                        else if( !messageBar.hasAction || !accessibilityManager.isTouchExplorationEnabled() )
                        {
                            duration = barDuration;
                        }
                    }
                    MessageBarCallback barCallback = messageBar.managerCallback;
                    Object lock = manager.lock;
                    /**
                     * All reads and writes of the manager's records happen under its lock, so
                     * current and next cannot change between the checks below.
                     */
                    synchronized( lock )
                    {
                        // If this bar is already current, only its duration changes: pending
                        // handler messages for the record are removed first so the old timeout
                        // cannot fire, then a new one is scheduled.
                        if( manager.isCurrentLocked( barCallback ) )
                        {
                            MessageBarRecord current = (MessageBarRecord) manager.currentRecord;
                            current.duration = duration;
                            ( (Handler) manager.handler ).removeCallbacksAndMessages( current );
                            manager.scheduleTimeoutLocked( (MessageBarRecord) manager.currentRecord );
                            break notification;
                        }
                        MessageBarRecord next = (MessageBarRecord) manager.nextRecord;
                        // A queued record for the same callback is reused with the new duration,
                        // so the same bar is not queued a second time; any other queued record is
                        // replaced.
                        if( next != null && next.callback.get() == barCallback )
                        {
                            ( (MessageBarRecord) manager.nextRecord ).duration = duration;
                        }
                        else
                        {
                            manager.nextRecord = new MessageBarRecord( duration, barCallback );
                        }
                        MessageBarRecord current = (MessageBarRecord) manager.currentRecord;
                        // When cancelLocked returns true for the current record, the block ends
                        // with the new record left waiting in nextRecord. Otherwise, or with
                        // nothing current, the current slot is cleared and showNextLocked runs at
                        // once.
                        if( current != null && manager.cancelLocked( current, 4 ) )
                        {
                            break notification;
                        }
                        manager.currentRecord = null;
                        manager.showNextLocked();
                        break notification;
                    }
