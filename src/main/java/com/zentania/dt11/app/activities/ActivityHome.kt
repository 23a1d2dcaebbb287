/*
 * Runs the app's main screen. onCreate sends a first launch to IntroActivity and stops there;
 * otherwise it binds the layout, sets up the toolbar, drawer menu and drawer ads, shows the start
 * fragment, syncs notification topics and fills the header. Settings and the signed-in user are
 * kept in PrefSetup and fetched again from Firestore only when their stored timestamps are over 24
 * hours old, through tasks posted on one shared handler. Listener and task classes in this package
 * call back into the internal members, and onDestroy drops every pending handler callback.
 */
package com.zentania.dt11.app.activities

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.FirebaseMessaging
import com.newstar.experts.R
import com.zentania.dt11.app.App
import com.zentania.dt11.app.data.AdsCache
import com.zentania.dt11.app.data.FirestoreUrls
import com.zentania.dt11.app.fragments.BaseFragment
import com.zentania.dt11.app.models.ModelSettings
import com.zentania.dt11.app.utils.AppUtils
import com.zentania.dt11.app.utils.NavigationUtils
import com.zentania.dt11.databinding.ActivityMainBinding
import com.zentania.dt11.defaultClasses.activitiesBase.BaseActivity
import com.zentania.dt11.defaultClasses.activitiesBase.HomeCallbacks
import com.zentania.dt11.defaultClasses.adapters.ItemAdapter
import com.zentania.dt11.defaultClasses.dialogs.UpdateDialog
import com.zentania.dt11.defaultClasses.fragmentsBase.FragmentNames
import com.zentania.dt11.defaultClasses.models.AdItem
import com.zentania.dt11.defaultClasses.utils.AppDialogs
import com.zentania.dt11.defaultClasses.utils.MessageToast
import com.zentania.dt11.defaultClasses.utils.PrefSetup
import java.util.concurrent.TimeUnit

class ActivityHome : BaseActivity(), HomeCallbacks {

    lateinit var binding: ActivityMainBinding
    /**
     * Internal so DrawerToggleListener can open and close it; it is assigned in setupDrawer, so
     * reading it before initViews runs throws.
     */
    internal lateinit var drawerLayout: DrawerLayout
    private var toolbar: Toolbar? = null
    private var locationView: TextView? = null
    private var usernameView: TextView? = null
    private var profileImage: ImageView? = null

    private var startFragment: FragmentNames? = null
    private var extraBundle: Bundle? = null
    /**
     * True for two seconds after a first back press on a BaseFragment; a second press in that
     * window finishes the activity, and ExitFlagResetTask clears it when the window ends.
     */
    internal var backPressedOnce = false

    private var blockedDialog: Dialog? = null
    internal var updateDialog: UpdateDialog? = null
    /**
     * One handler carries the delayed refresh tasks and the exit-flag reset, so onDestroy can
     * cancel all of them with one call.
     */
    private val handler = Handler()

    companion object {
        // Runs once when the class loads, before any instance inflates views, so AppCompat can
        // load vector drawables from resources.
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    internal fun loadSettings() {
        FirestoreUrls.get()
            .settingsDocument()
            .get()
            .addOnCompleteListener(SettingsFetchListener(this))
    }

    private fun logout() {
        AppUtils.logout(this)
    }

    /**
     * Returns false when OPENED_SECOND_TIME is not set, after starting IntroActivity and
     * finishing; nothing here sets the flag, and the caller must stop because no layout has been
     * bound.
     */
    private fun checkFirstLaunch(): Boolean {
        val openedSecondTime: Boolean = PrefSetup.getInstance().getBoolean("OPENED_SECOND_TIME")
        if (!openedSecondTime) {
            val intent = Intent(this, IntroActivity::class.java)
            prepareIntent(intent)
            startActivity(intent)
            finish()
        }
        return openedSecondTime
    }

    private fun setupDrawer() {
        drawerLayout = findViewById(R.id.drawer)
        findViewById<ImageView>(R.id.btnDrawer)
        .setOnClickListener(DrawerToggleListener(this))
    }

    private fun setupDrawerMenu() {
        val items: MutableList<FragmentNames> = AppUtils.menuItems(this)
        val adapter = ItemAdapter(R.layout.row_navigation_drawer, items, DrawerMenuClickListener(this))
        val recyclerView = findViewById<RecyclerView>(R.id.rvDrawerMenu)
        AppUtils.setupMenuRecycler(this, recyclerView)
        recyclerView.adapter = adapter
    }

    private fun setupToolbar() {
        hideView(R.id.iv_back)
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        findViewById<LinearLayout>(R.id.llToolbar).setBackgroundColor(Color.TRANSPARENT)
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(Color.TRANSPARENT)
    }

    private fun setupAds() {
        val emptyList = ArrayList<AdItem>()
        val adapter = ItemAdapter(R.layout.row_drawer_ad, emptyList, DrawerAdClickListener(this))
        val recyclerView = binding.rvDrawerAd
        recyclerView.adapter = adapter

        val adItems = ArrayList<AdItem>()
        val prefs = PrefSetup.getInstance()
        val settings = prefs.getSettings()

        // Ad image, name and url lists are parallel, matched by position
        if (settings?.ad_image != null && settings.ad_url != null) {
            // One ad per position. A given ad_name must be at least as long as ad_url, or the lookup throws.
            for (index in settings.ad_url!!.indices) {
                val imageUrl = settings.ad_image!![index]
                // The name is null for every ad when ad_name is absent, while image and url lists
                // are both required by the check above.
                val name = settings.ad_name?.get(index)
                val link = settings.ad_url!![index]
                adItems.add(AdItem(imageUrl, name, link))
            }
        }

        // With no ads, both the list and its divider line are hidden, so the drawer shows no empty
        // ad section.
        if (isListEmpty(adItems)) {
            binding.rvDrawerAd.visibility = View.GONE
            binding.lineAdDrawer.visibility = View.GONE
        } else {
            binding.rvDrawerAd.visibility = View.VISIBLE
            binding.lineAdDrawer.visibility = View.VISIBLE
            adapter.setItems(adItems)
        }
    }

    private fun subscribeTopics() {
        // Each topic's preference defaults to true, so a topic never switched off is subscribed;
        // running on every create keeps messaging subscriptions in step with the stored choices.
        for (topic in arrayOf("cricket", "kabaddi", "update", "football")) {
            if (PrefSetup.getInstance().getBoolean(topic, true)) {
                FirebaseMessaging.getInstance().subscribeToTopic(topic)
            } else {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
            }
        }
    }

    internal fun fetchUserData(userId: String) {
        FirestoreUrls.get()
            .usersCollection()
            .document(userId)
            .get()
            .addOnCompleteListener(UserDataFetchListener(this))
    }

    // Settings are fetched again only when the last fetch is more than a day old
    private fun refreshSettingsIfStale() {
        val lastCall = PrefSetup.getInstance().getLong("LAST_SETTING_API_CALL_TIME")
        // toHours truncates, so a gap of 24 hours 59 minutes gives 24 and still counts as fresh; a
        // refresh starts only from 25 whole hours.
        val hoursDiff = TimeUnit.MILLISECONDS.toHours(System.currentTimeMillis() - lastCall)
        if (hoursDiff > 24) {
            // Delayed by one second on the shared handler, so the task is dropped if the activity
            // is destroyed first.
            handler.postDelayed(SettingsRefreshTask(this), 1000)
        } else {
            val prefs = PrefSetup.getInstance()
            // With fresh settings but no stored home ads, AdsCache is emptied.
            if (isListEmpty(prefs.getHomeAds())) {
                AdsCache.clear()
            }
        }
    }

    /**
     * Runs on every onResume, and only for a logged-in user. Stale data goes through
     * UserRefreshTask; fresh data runs the blocked check at once on the stored user.
     */
    private fun refreshUserIfStale() {
        val lastCall = PrefSetup.getInstance().getLong("LAST_USER_DATA_API_CALL_TIME")
        val hoursDiff = TimeUnit.MILLISECONDS.toHours(System.currentTimeMillis() - lastCall)
        if (isLoggedIn()) {
            if (hoursDiff > 24) {
                handler.postDelayed(UserRefreshTask(this), 1000)
            } else {
                showBlockedDialog()
            }
        }
    }

    /**
     * Also called by UserDataFetchListener after it saves fresh user data. The dialog cannot be
     * cancelled, so a blocked user must pick exit or email.
     */
    internal fun showBlockedDialog() {
        if (isLoggedIn()) {
            val user = PrefSetup.getInstance().getUser()
            if (user!!.isBlocked) {
                blockedDialog = AppDialogs.getInstance().createTwoButtonDialog(this,
                    getString(R.string.title_user_blocked),
                    getString(R.string.msg_user_blocked),
                    getString(R.string.exit),
                    getString(R.string.email_us),
                    BlockedExitListener(this),
                    BlockedEmailListener(this))
                blockedDialog?.setCancelable(false)
                blockedDialog?.show()
            }
        }
    }

    /**
     * Called from initViews, which onCreate runs before replaceFragment, so both fields are set in
     * time. A START_FRAGMENT value that is not a FragmentNames makes the cast throw.
     */
    private fun readIntentExtras() {
        if (intent.extras == null) return
        startFragment = if (intent.extras!!.containsKey("START_FRAGMENT"))
            intent.extras!!.get("START_FRAGMENT") as FragmentNames
        else null
        extraBundle = if (intent.extras!!.containsKey("PUT_EXTRA_BUNDLE"))
            intent.extras!!.getBundle("PUT_EXTRA_BUNDLE")
        else null
    }

    /**
     * Passes each result on to the fragment App tracks as current, when there is one.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val app = App.getInstance()
        if (app.getCurrentFragment() != null) {
            app.getCurrentFragment().onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * An open drawer takes the first back press. After that, a current fragment that is not a
     * BaseFragment gets default back handling, while a BaseFragment needs two presses within two
     * seconds.
     */
    override fun onBackPressed() {
        val drawer = findViewById<DrawerLayout>(R.id.drawer)
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START)
        } else {
            val app = App.getInstance()
            val currentFragment = app.getCurrentFragment()
            if (currentFragment !is BaseFragment) {
                super.onBackPressed()
            } else if (!backPressedOnce) {
                backPressedOnce = true
                MessageToast(this).show(getString(R.string.press_again_to_exit))
                handler.postDelayed(ExitFlagResetTask(this), 2000)
            } else {
                finish()
                overridePendingTransition(R.anim.slide_up, R.anim.slide_down)
            }
        }
    }

    override fun onClick(view: View) {
        super.onClick(view)
        if (view.id == R.id.tvBtnLogout) {
            logout()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returns at once after a first launch, since checkFirstLaunch has already finished the
        // activity.
        if (!checkFirstLaunch()) return

        // INSTALL_TIME is written only while it reads 0, so the first full create records it and
        // later ones keep it.
        if (PrefSetup.getInstance().getLong("INSTALL_TIME") == 0L) {
            PrefSetup.getInstance().putLong("INSTALL_TIME", System.currentTimeMillis())
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        initViews()
        // Home starts on START_FRAGMENT, if given, with a cleared back stack and any bundle passed in
        // the launch intent.
        replaceFragment(startFragment ?: FragmentNames.FragmentHome, extraBundle, true, true)
        subscribeTopics()
        bindHeader()

        binding.header.btnLogin.setOnClickListener(LoginClickListener(this))
        binding.tvVersion.text = getString(R.string.version) + " 1.0.1" +
                if (isAdmin()) "-admin" else ""

        refreshSettingsIfStale()

        // The update check uses the settings already stored, not the result of the refresh
        // scheduled just above.
        val settings = PrefSetup.getInstance().getSettings()
        if (settings != null) {
            checkAppUpdate(settings)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // App stops holding a fragment of this destroyed activity, and the next line removes
        // pending refresh tasks and the exit-flag reset.
        App.getInstance().setCurrentFragment(null)
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        refreshUserIfStale()
    }

    override fun initViews() {
        readIntentExtras()
        profileImage = findViewById(R.id.civProfileImage)
        locationView = findViewById(R.id.tvLocation)
        usernameView = findViewById(R.id.tvUsername)
        setClickListener(R.id.tvBtnLogout)
        setupToolbar()
        setupDrawer()
        setupDrawerMenu()
        setupAds()
    }

    /**
     * Location and email start hidden and appear only when the user has that text, with the
     * location row showing the phone number. With no stored user the name row shows the app name;
     * the login button shows only when logged out.
     */
    fun bindHeader() {
        val user = PrefSetup.getInstance().getUser()
        val header = binding.header
        header.tvLocation.visibility = View.GONE
        header.tvEmail.visibility = View.GONE

        if (user != null) {
            if (!isTextEmpty(user.name)) {
                header.tvUsername.text = user.name
            } else {
                header.tvUsername.text = ""
            }

            if (!isTextEmpty(user.number)) {
                header.tvLocation.text = user.number
                header.tvLocation.visibility = View.VISIBLE
            }

            if (!isTextEmpty(user.email)) {
                header.tvEmail.text = user.email
                header.tvEmail.visibility = View.VISIBLE
            }
        } else {
            header.tvUsername.text = getString(R.string.app_name)
        }

        header.btnLogin.visibility = if (isLoggedIn()) View.GONE else View.VISIBLE
    }

    /**
     * Cancelling by back press or outside touch is turned off for this dialog.
     */
    private fun showUpdateDialog(settings: ModelSettings) {
        updateDialog = UpdateDialog(this, R.layout.dialog_ask_update, settings, UpdateDialogListener(this, settings))
        updateDialog!!.setCancelable(false)
        updateDialog!!.show()
    }

    /**
     * Called by SettingsFetchListener with the fetched and previously stored settings. Only a
     * strictly higher home_ads_version clears AdsCache: 3 over 2 clears it, 2 over 2 keeps it.
     */
    internal fun compareHomeAds(newSettings: ModelSettings, oldSettings: ModelSettings) {
        if (newSettings.home_ads_version > oldSettings.home_ads_version) {
            AdsCache.clear()
        }
    }

    // Ask for an update when the server reports a newer version code
    private fun checkAppUpdate(settings: ModelSettings) {
        // For example, a code of 3 shows the dialog, while 2 or 0 does not.
        if (settings.app_version_code != 0 && settings.app_version_code > 2) {
            showUpdateDialog(settings)
        }
    }

    internal fun navigateTo(fragmentName: FragmentNames, addToBackstack: Boolean) {
        replaceFragment(fragmentName, null, false, addToBackstack)
    }

    /**
     * Ignored once the activity is finishing. After the swap AppDialogs.dismissAll is called and
     * the toolbar title is set from fragmentName.title.
     */
    fun replaceFragment(fragmentName: FragmentNames, bundle: Bundle?, clearBackstack: Boolean, addToBackstack: Boolean) {
        if (isFinishing) return

        NavigationUtils.replaceFragment(supportFragmentManager, fragmentName.fragment, fragmentName.tag, bundle,
            clearBackstack, addToBackstack, true)
        AppDialogs.getInstance().dismissAll(this)
        selectFragment(fragmentName)
    }

    fun selectFragment(fragmentName: FragmentNames) {
        setToolbarTitle(fragmentName.title)
    }

    /**
     * Left empty, so the hideLoading call in SettingsFetchListener changes nothing on this screen.
     */
    override fun hideLoading() {}
}
