/*
 * Runs one quiz level: it loads the questions, the four choices for each question and the answers
 * for the level number passed in the intent, then shows the questions one at a time and scores
 * taps on the choices. onCreate binds the views, starts the ad load, the timer and the sounds,
 * builds a row of progress markers and shows the first question. Each tap on a choice goes to
 * OptionClickListener; a correct tap adds points and opens a short coin popup. Closing that popup
 * moves currentIndex on and shows either the next question or, after the last one, saves the
 * level's best results to shared preferences and opens the score board and the result dialog. The
 * score, the attempt count and the current index live on the activity, and the nested listener
 * classes read and write them directly.
 */
package com.pellenix.gkquizenglish.activity

import android.animation.AnimatorInflater
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RatingBar
import android.widget.TextView

import androidx.cardview.widget.CardView

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.pellenix.gkquizenglish.R

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import app.data.local.prefs.PreferenceUtils
import app.quiz.data.QuestionBank
import app.quiz.listeners.BackKeyListener
import app.quiz.listeners.ExitClickListener
import app.quiz.listeners.InterstitialAdListener
import app.quiz.listeners.NextLevelListener
import app.quiz.listeners.ResultViewUpdater
import app.quiz.listeners.RetryClickListener
import app.quiz.listeners.ShareClickListener

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

class QuizActivity : AppCompatActivity() {
    /**
     * Zero-based level number taken from the "level" intent extra; the screen and the preference
     * keys both use level + 1.
     */
    var level: Int = 0
    private lateinit var questions: Array<String>
    private lateinit var options: Array<Array<String>>
    private lateinit var answers: Array<String>
    private lateinit var positiveSound: MediaPlayer
    private lateinit var negativeSound: MediaPlayer
    lateinit var wonSound: MediaPlayer
    private lateinit var failSound: MediaPlayer


    private lateinit var progressLayout: LinearLayout
    private lateinit var answerButton: Button

    /**
     * Sound effects play only when this is 1; onCreate reads it from the "sound" preference.
     */
    var soundEnabled: Int = 1
    /**
     * Index of the question on screen. It is also the child index of that question's marker in
     * progressLayout.
     */
    private var currentIndex: Int = 0
    /**
     * Points earned in this play of the level: 5 for a correct first tap, 2 for a correct second
     * tap, 0 after that. It is reset when the first question is shown.
     */
    private var score: Int = 0
    /**
     * Taps made on the current question so far. It is set back to 0 when the coin popup closes.
     */
    private var attemptCount = 0
    /**
     * Set to the finished level's percentage just before the delayed score board update is posted.
     */
    var lastPercent = 0
    private lateinit var animSlideInRight: Animation
    private lateinit var animSlideInLeft: Animation
    private lateinit var animFadeIn: Animation
    private lateinit var animFadeOut: Animation
    lateinit var animText: Animation
    private lateinit var animScale: Animation
    /**
     * Prefix for this level's preference keys; level 2 gives "level3".
     */
    var levelName: String = ""

    lateinit var mInterstitialAd: InterstitialAd
    private lateinit var  adRequest: AdRequest
    /**
     * The result dialog's dismiss listener shows the interstitial only while this is true.
     */
    var showAdOnDismiss: Boolean = false
    /**
     * The JvmName stops the generated setter from being setVisible(Boolean), which would clash
     * with Activity.setVisible. The value is true between onStart and onStop.
     */
    @set:JvmName("setVisibleOnScreen")
    var isVisible: Boolean = false
    private lateinit var questionView: TextView

    private lateinit var tvLevel: TextView
    private lateinit var topScore: TextView
    /**
     * The chronometer base minus the clock at pause time, so it is zero or negative. Resume uses
     * it to rebuild the base.
     */
    private var timeElapsed: Long = 0
    private lateinit var option1: RadioButton
    private lateinit var option2: RadioButton
    private lateinit var option3: RadioButton
    private lateinit var option4: RadioButton
    private lateinit var coinCount: ImageView
    private lateinit var chronometer:Chronometer




    /**
     * Back does not leave the activity, because super.onBackPressed is never called. Instead it
     * stops the timer and opens a pause dialog with Resume, Repeat and Exit.
     */
    override fun onBackPressed() {
        // Taken before the stop, so Resume can carry on from the same reading. For example, base
        // 10000 and clock 40000 give -30000, which is 30 seconds played.
        timeElapsed = chronometer.base - SystemClock.elapsedRealtime()
        chronometer.stop()
        val quitDialog = Dialog(this)
        quitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val li = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val settingsPage = li.inflate(R.layout.optiondialog, null, false)

        // Touches outside the dialog and the back key cannot close it; only its buttons can.
        quitDialog.setCanceledOnTouchOutside(false)
        quitDialog.setCancelable(false)
        quitDialog.setContentView(settingsPage)

        quitDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        quitDialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
        quitDialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)


        val btnResume = quitDialog.findViewById(R.id.resume) as Button
        val btnRepeat = quitDialog.findViewById(R.id.repeat) as Button
        val btnExit = quitDialog.findViewById(R.id.exit) as Button

        // Action 0 resumes the timer and action 1 restarts the level, as set out in
        // PauseOptionListener.
        btnResume.setOnClickListener(PauseOptionListener(0,this,quitDialog))
        btnRepeat.setOnClickListener(PauseOptionListener(1,this,quitDialog))
        btnExit.setOnClickListener(ExitClickListener(this))
        quitDialog.show()
    }

    /**
     * The order of steps matters here: the question arrays must be loaded before
     * createProgressLayout, which sizes the marker row from questions.size, and the row must exist
     * before showQuestion marks one of its children.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quiz)
        supportActionBar!!.hide()

        coinCount = findViewById(R.id.coinCount)
        option1 = findViewById(R.id.option1)
        option2 = findViewById(R.id.option2)
        option3 = findViewById(R.id.option3)
        option4 = findViewById(R.id.option4)
        chronometer = findViewById(R.id.chronometer)
        questionView = findViewById(R.id.question)
        topScore = findViewById(R.id.topscore)
        tvLevel = findViewById(R.id.tv_level)


        // With no extra in the intent, the level defaults to 0.
        level = intent.getIntExtra("level", 0)
        // The interstitial starts loading now so it can be ready by the end of the level;
        // showInterstitialAd checks isLoaded before it shows the ad.
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.setAdUnitId(getString(R.string.interstrial_level))
        adRequest = AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest)
        mInterstitialAd.setAdListener(InterstitialAdListener(this))



        animSlideInRight = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_in_right)
        animSlideInLeft = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_in_left)
        animFadeIn = AnimationUtils.loadAnimation(applicationContext, R.anim.fade_in)
        animFadeOut = AnimationUtils.loadAnimation(applicationContext, R.anim.fade_out)
        animText = AnimationUtils.loadAnimation(applicationContext, R.anim.shake_positive)
        animScale = AnimationUtils.loadAnimation(applicationContext, R.anim.shake)

        // Load sound setting
        val settings = getSharedPreferences("RN_GK_ENG_PREF", Context.MODE_PRIVATE)
        // This is the same preference file that holds the level results. A missing "sound" key
        // counts as sound on.
        soundEnabled = settings.getInt("sound", 1)


        //Load Sound Effects
        positiveSound = MediaPlayer.create(applicationContext, R.raw.correct_answer)
        negativeSound = MediaPlayer.create(applicationContext, R.raw.wrong_answer)
        wonSound = MediaPlayer.create(applicationContext, R.raw.applause)
        failSound = MediaPlayer.create(applicationContext, R.raw.fail)

         questionView.startAnimation(animSlideInLeft)

        option1.startAnimation(animSlideInRight)
        option2.startAnimation(animSlideInLeft)
        option3.startAnimation(animSlideInRight)
        option4.startAnimation(animSlideInLeft)


        // Level 0 gives "level1", the same number that tvLevel shows.
        levelName = "level" + (level + 1).toString()

        // The three arrays run in parallel: index i in questions, options and answers all belong
        // to the same question.
        questions = QuestionBank(level).questions
        options = QuestionBank(level).choices
        answers = QuestionBank(level).answers

        tvLevel.text = ((level + 1).toString())

        // This must run after questions is assigned, because the number of markers comes from
        // questions.size.
        createProgressLayout()

        val animCoin = AnimatorInflater.loadAnimator(applicationContext, R.animator.flipping) as ObjectAnimator
        animCoin.target = coinCount
        animCoin.start()

        chronometer.start()
        //Load First Question
        if (currentIndex == 0)
            showQuestion(questions[currentIndex], options, answers[currentIndex])
    }

    /**
     * Fills the prg layout with one Button marker per question. Each marker is 0 px wide with
     * weight 1, so the markers share the row equally, and each is 16 px high with a 5 px left
     * margin. All the markers share a single LayoutParams object.
     */
    private fun createProgressLayout() {
        progressLayout = findViewById(R.id.prg)
        val topMargin = 0
        val leftMargin = 5
        val rightMargin = 0
        val bottomMargin = 0

        val layoutParameters = LinearLayout.LayoutParams(0, 16)
        layoutParameters.weight = 1.0f
        layoutParameters.setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
        var i = 0
        // Because of the post-increment, the test sees i before it is raised. With 3 questions the
        // test passes for 0, 1 and 2 and stops at 3 > 3, so three buttons are added with ids 1, 2
        // and 3, while their child indexes are 0, 1 and 2.
        while (questions.size > i++) {
            answerButton = Button(this)
            // showQuestion finds a marker by its child index, not by this id. answerButton ends up
            // holding the last marker added.
            answerButton.id = i
            answerButton.layoutParams = layoutParameters
            answerButton.setBackgroundResource(R.drawable.qu_unselected)
            progressLayout.addView(answerButton)
        }
    }

    /**
     * Marks the current marker, then resets all four choices to enabled, unchecked and the default
     * background, and fills them from row currentIndex of optionText. optionText is the whole
     * choices array, while answer is only this question's answer.
     */
    private fun showQuestion(questionText: String, optionText: Array<Array<String>>, answer: String) {
        // A marker is never set back to unselected, so the row fills from left to right as the
        // questions go by.
        val chk = progressLayout.getChildAt(currentIndex)
        chk.setBackgroundResource(R.drawable.qu_selected)
        questionView.text = questionText
         questionView.startAnimation(animSlideInLeft)

        option1.startAnimation(animSlideInRight)
        option2.startAnimation(animSlideInLeft)
        option3.startAnimation(animSlideInRight)
        option4.startAnimation(animSlideInLeft)
        option1.setBackgroundResource(R.drawable.rbtn_bg)
        option2.setBackgroundResource(R.drawable.rbtn_bg)
        option3.setBackgroundResource(R.drawable.rbtn_bg)
        option4.setBackgroundResource(R.drawable.rbtn_bg)

        option1.isEnabled = true
        option2.isEnabled = true
        option3.isEnabled = true
        option4.isEnabled = true

        option1.isChecked = false
        option2.isChecked = false
        option3.isChecked = false
        option4.isChecked = false

        option1.text = optionText[currentIndex][0]
        option2.text = optionText[currentIndex][1]
        option3.text = optionText[currentIndex][2]
        option4.text = optionText[currentIndex][3]



        // Clearing the score at the first question means every play of the level starts the
        // counter at 0.
        if (currentIndex == 0) {
            score = 0
            topScore.text = (0).toString()
        }

        // Each question gets fresh listeners that carry its answer. The first argument picks which
        // RadioButton the listener compares with the answer.
        option1.setOnClickListener(OptionClickListener(0, this, answer))
        option2.setOnClickListener(OptionClickListener(1, this, answer))
        option3.setOnClickListener(OptionClickListener(2, this, answer))
        option4.setOnClickListener(OptionClickListener(3, this, answer))
    }

    /**
     * Handles a tap on a choice; index 0 to 3 picks option1 to option4. The four branches are
     * identical apart from the button they act on, and as a nested class this listener can reach
     * the activity's private members. Every tap counts as an attempt. A match disables all four
     * choices, adds points by attempt number and opens the coin popup. A miss disables only the
     * tapped choice, marks it red and unchecks the others, so the player can try the remaining
     * choices.
     */
    class OptionClickListener(private val index: Int, private val activity: QuizActivity, private val answer: String) : View.OnClickListener {
        override fun onClick(view: View) {
            when (index) {
                0 -> {
                    // The count goes up before the check, so the first tap on a question is
                    // attempt 1.
                    activity.attemptCount++
                    activity.option2.clearAnimation()
                    activity.option3.clearAnimation()
                    activity.option4.clearAnimation()

                    // Compares the text shown on the button with the answer string, so the wording
                    // has to match exactly.
                    if (activity.option1.text == answer) {
                        activity.topScore.startAnimation(activity.animFadeOut)
                        activity.option1.setBackgroundResource(R.drawable.positiveanswer)
                    activity.option1.startAnimation(activity.animScale)


                        if (activity.soundEnabled == 1)
                            activity.positiveSound.start()

                        // Disabling all four blocks further taps, and further points, until
                        // showQuestion enables them again.
                        activity.option1.isEnabled = false
                        activity.option2.isEnabled = false
                        activity.option3.isEnabled = false
                        activity.option4.isEnabled = false

                        // For example, a wrong tap followed by a right one gives attemptCount 2
                        // and adds 2. A right tap on the third or fourth attempt adds nothing, but
                        // the coin popup still opens.
                        when (activity.attemptCount) {
                            1 -> activity.score += 5
                            2 -> activity.score += 2
                            else -> {
                            }
                        }

                        activity.topScore.text = activity.score.toString()
                        activity.topScore.startAnimation(activity.animFadeIn)
                        // In this class, only the coin popup's dismiss listener moves to the next
                        // question, so this call is what moves the quiz forward.
                        activity.showCoinDialog(activity.attemptCount)

                    } else {
                        if (activity.soundEnabled == 1)
                            activity.negativeSound.start()

                        activity.option1.startAnimation(activity.animText)
                        // The wrong choice stays checked and red while it is disabled.
                        activity.option1.isChecked = true
                        activity.option1.isEnabled = false
                        activity.option1.setBackgroundResource(R.drawable.negativeanswer)

                        // Clears the check on any earlier wrong choice, so only the latest wrong
                        // tap appears checked; earlier wrong choices stay red and disabled.
                        activity.option2.isChecked = false
                        activity.option3.isChecked = false
                        activity.option4.isChecked = false
                    }
                }
                // The same steps as branch 0, applied to option2.
                1 -> {
                    activity.attemptCount++
                    activity.option1.clearAnimation()
                    activity.option3.clearAnimation()
                    activity.option4.clearAnimation()

                    if (activity.option2.text == answer) {
                        activity.topScore.startAnimation(activity.animFadeOut)
                        activity.option2.setBackgroundResource(R.drawable.positiveanswer)
                        activity.option2.startAnimation(activity.animScale)

                        if (activity.soundEnabled == 1)
                            activity.positiveSound.start()

                        activity.option1.isEnabled = false
                        activity.option2.isEnabled = false
                        activity.option3.isEnabled = false
                        activity.option4.isEnabled = false

                        when (activity.attemptCount) {
                            1 -> activity.score += 5
                            2 -> activity.score += 2
                            else -> {
                            }
                        }
                        activity.topScore.text = activity.score.toString()
                        activity.topScore.startAnimation(activity.animFadeIn)
                        activity.showCoinDialog(activity.attemptCount)

                    } else {
                        if (activity.soundEnabled == 1)
                            activity.negativeSound.start()

                        activity.option2.startAnimation(activity.animText)
                        activity.option2.isChecked = true
                        activity.option2.isEnabled = false
                        activity.option2.setBackgroundResource(R.drawable.negativeanswer)

                        activity.option1.isChecked = false
                        activity.option3.isChecked = false
                        activity.option4.isChecked = false
                    }
                }
                // The same steps as branch 0, applied to option3.
                2 -> {
                    activity.attemptCount++
                    activity.option1.clearAnimation()
                    activity.option2.clearAnimation()
                    activity.option4.clearAnimation()

                    if (activity.option3.text == answer) {
                        activity.topScore.startAnimation(activity.animFadeOut)
                        activity.option3.setBackgroundResource(R.drawable.positiveanswer)
                        activity.option3.startAnimation(activity.animScale)

                        if (activity.soundEnabled == 1)
                            activity.positiveSound.start()

                        activity.option1.isEnabled = false
                        activity.option2.isEnabled = false
                        activity.option3.isEnabled = false
                        activity.option4.isEnabled = false


                        when (activity.attemptCount) {
                            1 -> activity.score += 5
                            2 -> activity.score += 2
                            else -> {
                            }
                        }

                        activity.topScore.text = activity.score.toString()
                        activity.topScore.startAnimation(activity.animFadeIn)
                        activity.showCoinDialog(activity.attemptCount)

                    } else {
                        if (activity.soundEnabled == 1)
                            activity.negativeSound.start()

                        activity.option3.startAnimation(activity.animText)
                        activity.option3.isChecked = true
                        activity.option3.isEnabled = false
                        activity.option3.setBackgroundResource(R.drawable.negativeanswer)

                        activity.option1.isChecked = false
                        activity.option2.isChecked = false
                        activity.option4.isChecked = false
                    }
                }
                // The same steps as branch 0, applied to option4.
                3 -> {
                    activity.attemptCount++
                    activity.option1.clearAnimation()
                    activity.option2.clearAnimation()
                    activity.option3.clearAnimation()

                    if (activity.option4.text == answer) {
                        activity.topScore.startAnimation(activity.animFadeOut)

                        activity.option4.setBackgroundResource(R.drawable.positiveanswer)
                        activity.option4.startAnimation(activity.animScale)

                        if (activity.soundEnabled == 1)
                            activity.positiveSound.start()

                        activity.option1.isEnabled = false
                        activity.option2.isEnabled = false
                        activity.option3.isEnabled = false
                        activity.option4.isEnabled = false


                        when (activity.attemptCount) {
                            1 -> activity.score += 5
                            2 -> activity.score += 2
                            else -> {
                            }
                        }

                        activity.topScore.text = activity.score.toString()
                        activity.topScore.startAnimation(activity.animFadeIn)
                        activity.showCoinDialog(activity.attemptCount)

                    } else {
                        if (activity.soundEnabled == 1)
                            activity.negativeSound.start()

                        activity.option4.startAnimation(activity.animText)
                        activity.option4.isChecked = true
                        activity.option4.isEnabled = false
                        activity.option4.setBackgroundResource(R.drawable.negativeanswer)

                        activity.option1.isChecked = false
                        activity.option2.isChecked = false
                        activity.option3.isChecked = false
                    }
                }
            }
        }
    }

    /**
     * Runs on the Timer's own thread. It closes the dialog, which fires the dialog's dismiss
     * listener, then cancels the timer so that thread ends. Each coin popup gets its own Timer.
     */
    class AutoDismissTask(private val dialog: Dialog, private val timer: Timer) : TimerTask() {

        override fun run() {
            dialog.dismiss()
            timer.cancel()
        }
    }

    /**
     * Pause dialog buttons: 0 (Resume) runs the timer on from where it stopped, 1 (Repeat) starts
     * the level afresh.
     */
    class PauseOptionListener(private val action: Int, private val activity: QuizActivity, private val dialog: Dialog) : View.OnClickListener {
        override fun onClick(v: View) {
            dialog.dismiss()
            when (action) {
                0 -> {
                    // Setting the base to the current clock plus the negative saved offset brings
                    // the reading back. If 30 seconds had been played, timeElapsed is -30000, so
                    // the base becomes the clock minus 30000 and the time spent paused is not
                    // counted.
                    activity.chronometer.base = SystemClock.elapsedRealtime() + activity.timeElapsed
                    activity.chronometer.start()
                }
                // Repeat passes the click on to RetryClickListener for this activity.
                1 -> RetryClickListener(activity).onClick(v)
            }
        }
    }

    /**
     * Close handler for the result dialog. Dismissing the dialog also runs its dismiss listener,
     * which may show the ad.
     */
    class DialogDismissListener(private val dialog: Dialog) : View.OnClickListener {
        override fun onClick(v: View) {
            dialog.dismiss()
        }
    }

    /**
     * Shows a coin popup with no dim behind it: "+5" for attempt 1, "+2" for attempt 2, and the
     * layout's own text otherwise. It closes itself after 2000 ms.
     */
    private fun showCoinDialog(attemptCount: Int) {
        // custom dialog
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val li = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = li.inflate(R.layout.coin, null, false)
        dialog.window!!.attributes.windowAnimations = R.style.FadeAnimation
        dialog.setContentView(dialogView)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        var scoreView = dialog.findViewById(R.id.score) as TextView
        if (attemptCount == 1) {
            scoreView.text = "+5"
        } else if (attemptCount == 2) {
            scoreView.text = "+2"
        }


        val timer = Timer()
        // AutoDismissTask closes the popup two seconds after it is scheduled.
        timer.schedule(AutoDismissTask(dialog, timer), 2000)
        dialog.show()

        // All movement between questions happens here, when the popup closes.
        dialog.setOnDismissListener {
            // Reset before the next question, so that question's first tap counts as attempt 1.
            this.attemptCount = 0
            currentIndex++
            if (questions.size <= currentIndex) {
                // The last question has been answered: stop the timer, work out the percentage,
                // save the results and open the score board.
                chronometer.stop()
                val coinCollected = score
                // Read after the stop, so the board shows the final time.
                val timeText = chronometer.text.toString()

                // The most a level can give is 5 coins per question. For example, 10 questions and
                // 25 coins give 25 / 50 = 0.5, which becomes 50.
                var percentageScore = ((coinCollected.toFloat() / (questions.size * 5)) * 100).toInt()
                // Preference keys are built from levelName. For level 0 they are "level1Score",
                // "level1TotalCoin", "level1Coin" and "level1Date".
                // Only a result at least as good as the stored one replaces it, as with the coins below.
                if (percentageScore >= Integer.valueOf(PreferenceUtils.getLevelScore(this, levelName)))
                    getSharedPreferences("RN_GK_ENG_PREF", Context.MODE_PRIVATE).edit()
                        .putString("$levelName" + "Score", percentageScore.toString())
                        .apply()
                // The maximum coin count is written every time, whatever the result.
                getSharedPreferences("RN_GK_ENG_PREF", Context.MODE_PRIVATE).edit()
                    .putString("$levelName" + "TotalCoin", (questions.size * 5).toString()).apply()
                // The best coin count stored so far, which is kept as a string and parsed here.
                var highScore = Integer.valueOf(PreferenceUtils.getLevelCoin(this, levelName))

                // A tie also rewrites the coins and the date, so the date follows the latest run
                // that matched the best.
                if (coinCollected>=highScore) {
                    getSharedPreferences("RN_GK_ENG_PREF", Context.MODE_PRIVATE).edit()
                        .putString("$levelName" + "Coin", coinCollected.toString()).apply()
                    val c = Calendar.getInstance()
                    // Locale.US fixes the month as a three-letter English abbreviation, followed
                    // by a two-digit day and a four-digit year, with no space after the comma.
                    val df = SimpleDateFormat("MMM dd,yyyy", Locale.US)
                    val formattedDate = df.format(c.time)
                    getSharedPreferences("RN_GK_ENG_PREF", Context.MODE_PRIVATE).edit()
                        .putString("$levelName" + "Date", formattedDate).apply()
                }


                 // The total that PreferenceUtils reports, read after this level's coins were
                 // saved; the board shows it as the total.
                 var totalCoins = PreferenceUtils.getTotalCoins(this)



                // A full-screen score board that cannot be cancelled; the back key goes to
                // BackKeyListener.
                val scoreBoardDialog = Dialog(this)
                val li = this.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val dialogView = li.inflate(R.layout.quiz_score_board, null, false)
                scoreBoardDialog.window!!.attributes.windowAnimations = R.style.scoreAnimation

                scoreBoardDialog.setCanceledOnTouchOutside(false)
                scoreBoardDialog.setCancelable(false)
                scoreBoardDialog.setContentView(dialogView)
                scoreBoardDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                scoreBoardDialog.window!!.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
                scoreBoardDialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)

                val imageScore = scoreBoardDialog.findViewById(R.id.iv_score) as ImageView
                val layoutGif = scoreBoardDialog.findViewById(R.id.layout_gif) as CardView
                val layoutPercentage = scoreBoardDialog.findViewById(R.id.layout_percentage) as CardView
                val tvPercentage = scoreBoardDialog.findViewById(R.id.percentage) as TextView
                val btnNext = scoreBoardDialog.findViewById(R.id.next) as Button
                val btnRetry = scoreBoardDialog.findViewById(R.id.retry) as Button
                val btnShare = scoreBoardDialog.findViewById(R.id.btn_share) as Button
                val tvTime = scoreBoardDialog.findViewById(R.id.time) as TextView
                val tvScore = scoreBoardDialog.findViewById(R.id.earning) as TextView
                val tvTotal = scoreBoardDialog.findViewById(R.id.total) as TextView
                val levelText = scoreBoardDialog.findViewById(R.id.chaptername) as TextView
                val buttonlayout = scoreBoardDialog.findViewById(R.id.buttonlayout) as LinearLayout
                val txtlayout = scoreBoardDialog.findViewById(R.id.txtlayout) as LinearLayout




                // Everything except the GIF starts hidden; ResultViewUpdater fills in and reveals
                // these views after 3000 ms.
                btnNext.visibility = View.GONE
                btnRetry.visibility = View.GONE
                buttonlayout.visibility = View.GONE
                txtlayout.visibility = View.GONE

                // Glide plays the cal_score drawable as an animated GIF.
                Glide.with(this)
                    .asGif()
                    .load(R.drawable.cal_score)
                    .into(imageScore)

                levelText.text = levelName
                levelText.visibility = View.GONE

                // At 0% the coin text, the Retry button and the result dialog appear at once,
                // without waiting for the delayed update.
                if (percentageScore == 0) {
                    txtlayout.visibility = View.VISIBLE
                    tvScore.text = "Coins Received : " + coinCollected + "  coins"
                    tvTotal.text = "Total : " + totalCoins + " coins"
                    showResultDialog(percentageScore, coinCollected)
                    btnRetry.visibility = View.VISIBLE
                    btnNext.visibility = View.GONE
                }

                lastPercent = percentageScore

                // The Handler is created on the main thread, so the update runs there three
                // seconds later, using the views and results passed in.
                Handler().postDelayed(ResultViewUpdater(this, layoutGif, layoutPercentage,tvPercentage,levelText,txtlayout,tvTime,timeText, tvScore, coinCollected,tvTotal,totalCoins,buttonlayout,btnNext,btnRetry),3000)


                btnShare.setOnClickListener(ShareClickListener(this,percentageScore))
                btnRetry.setOnClickListener(RetryClickListener(this))
                btnNext.setOnClickListener(NextLevelListener(this))
                scoreBoardDialog.setOnKeyListener(BackKeyListener(this))


                //Show starting score board
                scoreBoardDialog.show()
            } else {
                // Otherwise the next question is shown; currentIndex has already moved on.
                showQuestion(questions[currentIndex], options, answers[currentIndex])
            }
        }
    }

    /**
     * Builds the result popup. The rating and the message depend on the percentage, and when sound
     * is on it plays applause at 75% or more and the fail sound below that. The popup can be
     * cancelled, and closing it can show the interstitial.
     */
    fun showResultDialog(percentageScore: Int, coinCollected: Int) {

        // custom dialog
        val dialog = Dialog(this)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = inflater.inflate(R.layout.alert, null, false)

        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true);
        dialog.setContentView(view)


        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.attributes.windowAnimations = R.style.scoreAnimation
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)


        val comment = dialog.findViewById(R.id.comment) as TextView
        val player = dialog.findViewById(R.id.playerName) as TextView
        val imageDone = dialog.findViewById(R.id.iv_done) as ImageView
        val task = dialog.findViewById(R.id.task) as TextView
        val rating = dialog.findViewById<RatingBar>(R.id.rating_bar)
        val imageClose = dialog.findViewById(R.id.iv_close) as ImageView



        Glide.with(this)
            .load(R.drawable.celebrate_won)
            .into(imageDone)
        player.text = PreferenceUtils.getPlayerName(this);
        if (soundEnabled == 1) {
            if (percentageScore >= 75)
                wonSound.start()
            else
                failSound.start()
        }

        var ratingCount: Float? = null
        var message = ""
        // There are three tiers: 100% gives 3 stars, 75 to 99% gives 2 stars, and below 75% gives
        // 1 star. For example, 80% shows 2 stars and says that up to questions.size * 5 coins are
        // available.
        if (percentageScore == 100) {
            ratingCount = 3f
            task.text = levelName
            message = coinCollected.toString() + " coins (100%).\n Now you can play the next level!"
        } else {
            // 75 is the pass mark, the same one used for the sound above. With 10 questions, 37
            // coins give 74% and fail, while 38 coins give 76% and pass.
            if (75 <= percentageScore && 99 >= percentageScore) {
                ratingCount = 2f
                task.text = levelName
                message = coinCollected.toString() + " coins (${percentageScore}%).\n Now you can play the next level!" +
                    ",\n" + "If you want more coins please try again." + "Up to ${(questions.size * 5)} coins are available at this level."
            } else {
                task.visibility = View.GONE
                imageDone.visibility = View.GONE
                ratingCount = if (percentageScore >= 0) {
                    message = "\n" + "Sorry, this is not enough to go to the next level, please try again."
                    1f
                } else {
                    message = "Sorry, you did not receive any coins, please try again and get more coins."
                    0f
                }

            }
        }


        rating.rating = ratingCount.toFloat()
        comment.text = message
        // The ad appears only when showAdOnDismiss is true and showInterstitialAd finds it loaded.
        dialog.setOnDismissListener(DialogInterface.OnDismissListener {

            if (showAdOnDismiss) {
                showInterstitialAd(this)
            }
        })
        // iv_close dismisses the popup; taps outside it close it too, because the dialog can be
        // cancelled.
        imageClose.setOnClickListener(DialogDismissListener(dialog))
        dialog.show()
    }



    /**
     * Shows the interstitial only when it has loaded.
     */
    fun showInterstitialAd(quizActivity: QuizActivity) {
        // Show the interstitial only when the ad manager reports it as loaded
        if (quizActivity.mInterstitialAd.isLoaded) {
            quizActivity.mInterstitialAd.show()
        }
    }



    override fun onStart() {
        super.onStart()
        // isVisible stays true while the activity is started.
        isVisible = true
    }

    override fun onStop() {
        super.onStop()
        isVisible = false

    }

    /**
     * Releases the four players created in onCreate before calling super.onDestroy.
     */
    override fun onDestroy() {
        positiveSound.release()
        negativeSound.release()
        wonSound.release()
        failSound.release()
        super.onDestroy()
    }

}
