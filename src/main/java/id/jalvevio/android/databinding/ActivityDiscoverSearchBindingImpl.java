/*
 * Binds a search layout's views to four flags: loading, showDiscover, hasHistory and
 * showSearchNotFound. Together they set the visibility of a loading row, the account list, a
 * not-found icon and text, the included bot builder item and a history section. Each setter stores
 * its value, sets its own bit in mDirtyFlags under the object lock and requests a rebind.
 * executeBindings later snapshots and clears those bits, works out visibilities only where an
 * input changed, and writes them to the views before running the included binding. invalidateAll
 * sets a bit that every mask contains, which forces a full pass, and the constructor calls it so
 * the first pass covers every view.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.R;

public class ActivityDiscoverSearchBindingImpl extends ActivityDiscoverSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Slot 0, the root, includes the bot builder item layout, and that layout's binding is
        // placed in slot 6 of the 14-slot bindings array.
        sIncludes.setIncludes(0, 
            new String[] {"discover_bot_builder_item"},
            new int[] {6},
            new int[] {R.layout.discover_bot_builder_item});
        // These views have ids but no expressions; each id maps to the slot the constructor reads
        // it from, 7 through 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 7);
        sViewsWithIds.put(R.id.include_toolbar_discover_search_toolbar, 8);
        sViewsWithIds.put(R.id.search_view_account, 9);
        sViewsWithIds.put(R.id.lt_animation, 10);
        sViewsWithIds.put(R.id.tv1, 11);
        sViewsWithIds.put(R.id.btn_clear_history, 12);
        sViewsWithIds.put(R.id.rv_history, 13);
    }
    /**
     * Bound views without a public field are kept here, taken from slots 0, 2 and 4.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ActivityDiscoverSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 14-slot array laid out as sIncludes
        // and sViewsWithIds declare, so the slot numbers in the private constructor must match
        // those tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityDiscoverSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the included bot builder binding,
        // which onFieldChange reports as local field 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.appcompat.widget.SearchView) bindings[9]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (id.jalvevio.android.databinding.DiscoverBotBuilderItemBinding) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        // Clearing each bound view's tag removes the marker mapBindings used to find it.
        this.imgSearchNotFoundIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rvAccounts.setTag(null);
        this.viewHistorySearch.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the views get visibilities even
        // if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit, and every mask tested in executeBindings contains
                // it, so each visibility is recomputed; assigning instead of OR-ing drops
                // per-variable bits that the full pass covers anyway.
                mDirtyFlags = 0x20L;
        }
        // The included binding keeps its own dirty state, so it is invalidated separately.
        viewBotBuilder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included binding also counts as pending here.
        if (viewBotBuilder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the IDs each setter passes to notifyPropertyChanged; an unknown ID changes
        // nothing and returns false. The three primitive setters unbox the argument, so they need
        // a non-null Boolean, while setLoading accepts null.
        if (77 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else if (131 == variableId) {
            setShowDiscover((boolean) variable);
        }
        else if (44 == variableId) {
            setHasHistory((boolean) variable);
        }
        else if (134 == variableId) {
            setShowSearchNotFound((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(@Nullable java.lang.Boolean Loading) {
        // The value is stored without the lock and the dirty bit 0x2 under it;
        // notifyPropertyChanged informs observers of this binding, and requestRebind schedules
        // executeBindings instead of running it now.
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Override
    public void setShowDiscover(boolean ShowDiscover) {
        this.mShowDiscover = ShowDiscover;
        synchronized(this) {
            // Dirty bit 0x4 for showDiscover.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }
    @Override
    public void setHasHistory(boolean HasHistory) {
        this.mHasHistory = HasHistory;
        synchronized(this) {
            // Dirty bit 0x8 for hasHistory.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setShowSearchNotFound(boolean ShowSearchNotFound) {
        this.mShowSearchNotFound = ShowSearchNotFound;
        synchronized(this) {
            // Dirty bit 0x10 for showSearchNotFound.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding's observations follow the same lifecycle owner.
        viewBotBuilder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included viewBotBuilder binding.
        switch (localFieldId) {
            case 0 :
                return onChangeViewBotBuilder((id.jalvevio.android.databinding.DiscoverBotBuilderItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewBotBuilder(id.jalvevio.android.databinding.DiscoverBotBuilderItemBinding ViewBotBuilder, int fieldId) {
        // Only field id 0 marks bit 0x1 and returns true to report the change; any other field id
        // is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under one lock, so a setter that runs during this pass sets
        // its bit again and gets a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean Loading = mLoading;
        boolean showDiscover = mShowDiscover;
        boolean hasHistory = mHasHistory;
        boolean showSearchNotFound = mShowSearchNotFound;
        // Locals start at false or 0, which is View.VISIBLE, and hold meaning only when the mask
        // guarding their computation matched; the setVisibility calls below test the same masks.
        boolean loading = false;
        int mboundView2Visibility = 0;
        int rvAccountsVisibility = 0;
        boolean discoverAndHistory = false;
        boolean showHistory = false;
        boolean discoverOrNotFound = false;
        boolean notLoading = false;
        int searchNotFoundVisibility = 0;
        int viewBotBuilderVisibility = 0;
        int viewHistorySearchVisibility = 0;

        // Mask 0x22 means loading (0x2) or full refresh (0x20) changed; safeUnbox turns a null
        // Boolean into false, so null acts as not loading.
        if ((dirtyFlags & 0x22L) != 0) {
            // read Loading
            loading = androidx.databinding.ViewDataBinding.safeUnbox(Loading);
            // Bits from 0x40 upward are scratch bits set only on this local copy, recording which
            // branch a value took so later blocks know whether a dependent expression must be
            // read.
            if((dirtyFlags & 0x22L) != 0) {
                if(loading) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // read Loading ? VISIBLE : GONE
            mboundView2Visibility = loading ? View.VISIBLE : View.GONE;
        }
        // 0x36 covers loading, showDiscover, showSearchNotFound and full refresh; 0x24 is
        // showDiscover plus full refresh, the only inputs rvAccounts depends on.
        if ((dirtyFlags & 0x36L) != 0) {
            if((dirtyFlags & 0x36L) != 0) {
                if(showDiscover) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x24L) != 0) {
                if(showDiscover) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x24L) != 0) {
                // read ShowDiscover ? VISIBLE : GONE
                rvAccountsVisibility = showDiscover ? View.VISIBLE : View.GONE;
            }
        }
        // 0x3e is every variable plus full refresh, since the history section depends on all four;
        // bit 0x8000000 records that hasHistory is true.
        if ((dirtyFlags & 0x3eL) != 0) {
            if(hasHistory) {
                    dirtyFlags |= 0x8000000L;
            }
            else {
                    dirtyFlags |= 0x4000000L;
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            if(showSearchNotFound) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }
        // !showDiscover is read only when hasHistory is true; otherwise discoverAndHistory stays
        // false and the AND below gives false.
        if ((dirtyFlags & 0x8000000L) != 0) {
            if ((dirtyFlags & 0x36L) != 0) {
                if(showDiscover) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x24L) != 0) {
                if(showDiscover) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            // read !ShowDiscover
            discoverAndHistory = !showDiscover;
        }
        // Example: showDiscover false and hasHistory true give true here and set 0x200000, while
        // hasHistory false gives false and sets 0x100000.
        if ((dirtyFlags & 0x3eL) != 0) {
            // read !ShowDiscover && HasHistory
            discoverAndHistory = hasHistory && discoverAndHistory;
            if((dirtyFlags & 0x3eL) != 0) {
                if(discoverAndHistory) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
        }
        else {
            discoverAndHistory = false;
        }
        // 0x200000 (discoverAndHistory true) or 0x4000 (showDiscover false) means
        // showSearchNotFound is needed, and !showSearchNotFound is read only when
        // discoverAndHistory is true.
        if ((dirtyFlags & 0x204000L) != 0) {
            if ((dirtyFlags & 0x32L) != 0) {
                if(showSearchNotFound) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x200000L) != 0) {
                // read !ShowSearchNotFound
                showHistory = !showSearchNotFound;
            }
        }
        // True when discover mode or the not-found state is on; false sets 0x40000, which later
        // makes loading be read for the bot builder.
        if ((dirtyFlags & 0x36L) != 0) {
            // read ShowDiscover || ShowSearchNotFound
            discoverOrNotFound = showDiscover ? true : showSearchNotFound;
            if((dirtyFlags & 0x36L) != 0) {
                if(discoverOrNotFound) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }
        // Combines into discoverAndHistory && !showSearchNotFound, reusing the partial value
        // stored in showHistory above.
        if ((dirtyFlags & 0x3eL) != 0) {
            // read DiscoverAndHistory && !ShowSearchNotFound
            showHistory = discoverAndHistory ? showHistory : false;
            if((dirtyFlags & 0x3eL) != 0) {
                if(showHistory) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
        }
        else {
            showHistory = false;
        }
        // 0x800000 (showHistory true), 0x40000 (discoverOrNotFound false) and 0x2000
        // (showSearchNotFound true) are the cases that need loading, so it is unboxed here even
        // when loading itself did not change.
        if ((dirtyFlags & 0x842000L) != 0) {
            // read Loading
            loading = androidx.databinding.ViewDataBinding.safeUnbox(Loading);
            if((dirtyFlags & 0x22L) != 0) {
                if(loading) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // !loading is read only for showHistory true or showSearchNotFound true; with neither,
            // notLoading stays false.
            if((dirtyFlags & 0x802000L) != 0) {
                // read !Loading
                notLoading = !loading;
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // read ShowSearchNotFound && !Loading
            boolean searchNotFoundShown = showSearchNotFound ? notLoading : false;
            if((dirtyFlags & 0x32L) != 0) {
                if(searchNotFoundShown) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            searchNotFoundVisibility = searchNotFoundShown ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x36L) != 0) {
            // read DiscoverOrNotFound || Loading
            boolean hideBotBuilder = discoverOrNotFound ? true : loading;
            if((dirtyFlags & 0x36L) != 0) {
                if(hideBotBuilder) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            viewBotBuilderVisibility = hideBotBuilder ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3eL) != 0) {
            // read ShowHistory && !Loading
            notLoading = showHistory ? notLoading : false;
            if((dirtyFlags & 0x3eL) != 0) {
                if(notLoading) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            viewHistorySearchVisibility = notLoading ? View.VISIBLE : View.GONE;
        }

        // Each view is written only under the mask of the inputs it depends on, so setter calls
        // for other inputs leave its visibility untouched.
        if ((dirtyFlags & 0x32L) != 0) {
            this.imgSearchNotFoundIcon.setVisibility(searchNotFoundVisibility);
            this.mboundView4.setVisibility(searchNotFoundVisibility);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.mboundView2.setVisibility(mboundView2Visibility);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.rvAccounts.setVisibility(rvAccountsVisibility);
        }
        if ((dirtyFlags & 0x36L) != 0) {
            this.viewBotBuilder.getRoot().setVisibility(viewBotBuilderVisibility);
        }
        if ((dirtyFlags & 0x3eL) != 0) {
            this.viewHistorySearch.setVisibility(viewHistorySearchVisibility);
        }
        // The included binding runs its own pending work after its root's visibility has been set.
        executeBindingsOn(viewBotBuilder);
    }
    /**
     * Bits: 0x1 included binding, 0x2 loading, 0x4 showDiscover, 0x8 hasHistory, 0x10
     * showSearchNotFound, 0x20 full refresh. The field starts with every bit set, and the
     * constructor's invalidateAll then replaces that with 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
