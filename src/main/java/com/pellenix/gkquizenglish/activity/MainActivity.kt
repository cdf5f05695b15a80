/*
 * Drives the home screen: it binds the header, start button, promo image, ad banner and a
 * three-column menu grid, then shows the player's name and next level from stored preferences.
 * onCreate assigns every lateinit view field before refreshPlayerInfo or any listener reads them,
 * so that order must hold. Menu taps arrive as grid positions 0 to 8 and go either to other
 * screens or to the companion helpers, which build intents or dialogs for the given activity. The
 * update manager is created in onCreate and reused in onResume to continue an immediate update
 * already in progress. The ad banner follows the activity's pause, resume and destroy.
 */
package com.pellenix.gkquizenglish.activity

import android.app.Dialog
import android.app.Service
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.pellenix.gkquizenglish.R

import app.data.local.prefs.PreferenceUtils
import app.interfaces.OnLevelClickListener
import app.quiz.listeners.AdLoadListener
import com.pellenix.gkquizenglish.activity.QuizActivity.DialogDismissListener
import app.quiz.listeners.UpdateCheckListener
import app.adapter.MenuAdapter

class MainActivity : AppCompatActivity(){

    lateinit var toolbar : Toolbar
    lateinit var collapsingToolbarLayout: CollapsingToolbarLayout
    lateinit var appBarLayout: AppBarLayout
    lateinit var menuRecyclerView: RecyclerView
    lateinit var startQuizButton: Button
    lateinit var playerNameView: TextView
    lateinit var levelNameView: TextView
    lateinit var adView: AdView
    lateinit var promoImageView: ImageView
    /**
     * Nullable because it is created only in onCreate; onResume reads it through a safe call.
     */
    var appUpdateManager: AppUpdateManager? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // These lookups must come before refreshPlayerInfo and the listener setup below, which all
        // read these fields.
        toolbar = findViewById(R.id.toolbar)
        collapsingToolbarLayout = findViewById(R.id.collapsing)
        appBarLayout = findViewById(R.id.appbar)
        menuRecyclerView = findViewById(R.id.rv_menu)
        startQuizButton = findViewById(R.id.btn_start_quiz)
        playerNameView = findViewById(R.id.tv_player_name)
        levelNameView = findViewById(R.id.tv_level)
        adView = findViewById(R.id.adView)
        promoImageView = findViewById(R.id.promo_image)

        setSupportActionBar(toolbar)
        collapsingToolbarLayout.setCollapsedTitleTextColor(Color.WHITE)
        // Menu items are laid out three per row, and the positions handled in the click listener
        // below follow the adapter's order in this grid.
        val layoutManager = GridLayoutManager(this@MainActivity, 3)
        menuRecyclerView.setLayoutManager(layoutManager)

        // Fills in the name and level text now; onResume repeats this so that scores saved on
        // other screens show on return.
        refreshPlayerInfo()

        //Initializing the AdView
        val adRequest: AdRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        adView.adListener = AdLoadListener()

        appUpdateManager = AppUpdateManagerFactory.create(this@MainActivity)
        // The update info arrives asynchronously; UpdateCheckListener receives it only on success,
        // and a failed task is not handled here.
        val appUpdateInfoTask = appUpdateManager?.appUpdateInfo
        appUpdateInfoTask?.addOnSuccessListener(UpdateCheckListener(this@MainActivity))

        menuRecyclerView.adapter = MenuAdapter(this@MainActivity)

        //Handles the appBar and collapsingToolbarLayout scrolling
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val scrollRange = Math.abs(verticalOffset)-appBarLayout.totalScrollRange
            if (scrollRange == 0) {
                collapsingToolbarLayout.title = resources.getString(R.string.app_name)
            } else {
                // A blank title hides the text in every state except fully collapsed.
                collapsingToolbarLayout.title = " "
            }
        })

        //OnClick event for startQuizButton
        startQuizButton.setOnClickListener(ActionClickListener(0,this))

        //Handles the entire menuRecyclerView
        PreferenceUtils.setOnLevelItemClickListener(menuRecyclerView, OnLevelClickListener { position, view ->
            when(position){
                0 -> {
                    startActivity(Intent(this@MainActivity,AcheivementActivity::class.java))
                    overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out)
                }
                1 -> {
                    startActivity(Intent(this@MainActivity,SettingsActivity::class.java))
                    overridePendingTransition(R.anim.push_up_in,R.anim.push_up_out)
                }
                // Positions 2 to 8 call the companion helpers with this activity.
                2 -> showHelpDialog(this@MainActivity)
                3 -> rateApp(this@MainActivity)
                4 -> sendFeedback(this@MainActivity)
                5 -> shareApp(this@MainActivity)
                6 -> openTwitter(this@MainActivity)
                7 -> openDeveloperPage(this@MainActivity)
                8 -> showAboutDialog(this@MainActivity)
            }
        })

        //OnClick event for promoImageView
        promoImageView.setOnClickListener(ActionClickListener(1,this))
    }

    override fun onResume() {
        super.onResume()
        adView.resume()
        refreshPlayerInfo()
        // Only an update whose availability reports a developer-triggered update in progress is
        // resumed as immediate; request code 333 tags the result of that flow.
        appUpdateManager?.let {
            val task = it.appUpdateInfo
            // Resume an immediate update that was already started
            task.addOnSuccessListener { appUpdateInfo ->
                if(appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS){
                    appUpdateManager!!.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this@MainActivity, 333)
                }
            }
        }
    }

    /**
     * Counts the levels from 1 to 15 whose stored score lies between 75 and 100 inclusive, then
     * shows the level after that count. Passing levels need not be consecutive: scores of 80 on
     * level 1 and 90 on level 3 give two completed and show LEVEL 3.
     */
    fun refreshPlayerInfo()
    {
        playerNameView.text = PreferenceUtils.getPlayerName(this@MainActivity)
        var levelCompleted = 0
        for(level in 1..15){
            val levelScore = Integer.valueOf(PreferenceUtils.getLevelScore(this@MainActivity, "level$level"))
            if(levelScore>=75 && levelScore<=100)
                ++levelCompleted
        }

        val levelToPlay = levelCompleted + 1
        // Fifteen passing levels make levelToPlay 16, which shows Completed instead of a level
        // number.
        if(levelToPlay > 15)
            levelNameView.text = "Completed"
        else
            levelNameView.text = "LEVEL $levelToPlay"
    }

    /**
     * The banner is released before the superclass tears down the activity.
     */
    public override fun onDestroy() {
        if (adView != null) {
            adView.destroy()
        }
        super.onDestroy()
    }

    /**
     * The banner is paused before the superclass pause runs, matching the resume call in onResume.
     */
    public override fun onPause() {
        if (adView != null) {
            adView.pause()
        }
        super.onPause()
    }

    companion object{
        fun sendFeedback(activity: MainActivity){
            val selectorIntent = Intent(Intent.ACTION_SENDTO).setData(Uri.parse("mailto:"))
            val emailIntent = Intent(Intent.ACTION_SEND)
            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@quizmaker.example"))
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "GK Quiz-English Feedback")
            emailIntent.putExtra(Intent.EXTRA_TEXT, "")
            // With the mailto SENDTO intent as selector, only email handlers resolve, while the
            // address, subject and empty body still come from the SEND intent's extras.
            emailIntent.setSelector(selectorIntent)
            activity.startActivity(Intent.createChooser(emailIntent,"Send feedback to Quiz Maker"))
        }

        fun openTwitter(activity: MainActivity){
            // getPackageInfo throws when the app is not installed, and that lands in the catch,
            // which opens the web profile instead; any other exception takes the same path.
            val tw_intent: Intent? = try {
                activity.packageManager.getPackageInfo("com.twitter.android", 0)
                Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?screen_name=quizmaker")).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            } catch (e: Exception) {
                Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/quizmaker"))
            }
            activity.startActivity(tw_intent)
        }

        fun openDeveloperPage(activity: MainActivity){
            val uri = "https://play.google.com/store/apps/dev?id=DEVELOPER_ID"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            activity.startActivity(intent)
        }

        fun rateApp(activity: MainActivity){
            // Uses this app's own package name, so the listing always matches the installed
            // package.
            val uri = Uri.parse("market://details?id=" + activity.applicationContext.packageName)
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            try {
                activity.startActivity(goToMarket)
            } catch (e: ActivityNotFoundException) {
                activity.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.applicationContext.packageName))
                )
            }
            // The toast shows whichever branch ran, right after the store is opened and before any
            // rating is given.
            Toast.makeText(activity,"Thanks for your ratings!", Toast.LENGTH_SHORT).show()
        }

        fun shareApp(activity: MainActivity){
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "GK QUIZ")
            // The message is built as a title, a blank line, the question, a blank line, then the
            // store web link and a trailing newline.
            var shareMessage = "GK QUIZ\n\n"
            shareMessage = "$shareMessage" +
                    "At what level do you think your general knowledge is?\nHere's a fun way to find out!\n\n"
            shareMessage = shareMessage + "http://play.google.com/store/apps/details?id=" + activity.applicationContext.packageName + "\n"
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
            activity.startActivity(Intent.createChooser(shareIntent, "Share link!"))
        }

        /**
         * Builds a full-width dialog without a title from dialog_about; tapping outside does not
         * close it, and the close icon dismisses it.
         */
        fun showAboutDialog(activity: MainActivity){
            val about = Dialog(activity)
            about.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val inflater = activity.getSystemService(Service.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val mainLayout = inflater.inflate(R.layout.dialog_about, null, false)
            about.setCanceledOnTouchOutside(false)
            about.setContentView(mainLayout)
            // The transparent background lets the layout's own shape show, and the setLayout call
            // after setContentView makes the dialog span the screen width.
            about.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            about.window!!.attributes.windowAnimations = R.style.DialogAnimation
            about.window!!.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            about.window!!
                .setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

            val close_button = about.findViewById<ImageView>(R.id.iv_close)
            val version = about.findViewById<TextView>(R.id.tv_version)
            val followUs = about.findViewById<LinearLayout>(R.id.layout_follow_us)
            val privacy = about.findViewById<TextView>(R.id.tv_privacy)

            // Stays -- if the package lookup fails, so the label then reads Version --.
            var versionName: String? = "--"
            try {
                versionName =
                    activity.packageManager.getPackageInfo(activity.getPackageName(), 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            version.text = "Version $versionName"

            privacy.isClickable = true
            privacy.movementMethod = LinkMovementMethod.getInstance()
            // LinkMovementMethod, set above, makes the anchor in this HTML respond to taps and
            // open its link.
            privacy.text = Html.fromHtml("<a href='https://quizmaker.example/privacy-policy'> Privacy Policy </a>")

            // The follow-us row reuses the same Twitter helper as menu position 6.
            followUs.setOnClickListener { openTwitter(activity) }
            close_button.setOnClickListener { about.dismiss() }

            about.show()
        }

        /**
         * Uses the same window setup as the about dialog, but with dialog_help, and its close icon
         * is handled by QuizActivity's DialogDismissListener.
         */
        fun showHelpDialog(activity: MainActivity){
            val helpDialog = Dialog(activity)
            helpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val inflater = activity.getSystemService(Service.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val mainLayout = inflater.inflate(R.layout.dialog_help, null, false)
            helpDialog.setCanceledOnTouchOutside(false)
            helpDialog.setContentView(mainLayout)
            helpDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            helpDialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
            helpDialog.window!!.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            helpDialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            val close_button = helpDialog.findViewById<ImageView>(R.id.iv_close)
            close_button.setOnClickListener(DialogDismissListener(helpDialog))
            helpDialog.show()
        }
    }

}
