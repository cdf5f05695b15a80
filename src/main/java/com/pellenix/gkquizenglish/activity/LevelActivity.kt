/*
 * Shows a vertical list of quiz levels under a banner ad and opens a level's quiz when a row is
 * tapped. On create and on every resume, each level's stored score is copied into its "OldScore"
 * key. The list then scrolls to the position equal to the number of levels scored 75 to 100. A tap
 * on position 0 opens QuizActivity directly. Any other position goes through startLevel, which
 * opens the quiz only when the stored score under "level<position>" is at least 75, and otherwise
 * shows a two-second dialog.
 */
package com.pellenix.gkquizenglish.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdView
import com.pellenix.gkquizenglish.R
import com.google.android.gms.ads.AdRequest
import app.data.local.prefs.PreferenceUtils
import app.quiz.listeners.AdLoadListener
import app.interfaces.OnLevelClickListener
import app.adapter.LevelsAdapter
import java.util.Timer

class LevelActivity : AppCompatActivity() {

	lateinit var rvLevel : RecyclerView
	lateinit var adapter: LevelsAdapter
	lateinit var llm: LinearLayoutManager
	lateinit var mAdView: AdView

	override fun onBackPressed() {
		super.onBackPressed()
		// Leaving slides the screen down, matching the upward slide used when a quiz is opened.
		overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_level)

		supportActionBar!!.title = "Select Level"
		supportActionBar!!.setDisplayHomeAsUpEnabled(true)
		supportActionBar!!.elevation = 0F

		rvLevel = findViewById(R.id.rv_level)
		mAdView = findViewById(R.id.adView)

		llm = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
		llm.orientation = LinearLayoutManager.VERTICAL
		rvLevel.layoutManager = llm

		saveOldScores()

		adapter = LevelsAdapter(this)
		rvLevel.adapter = adapter

		// This must come after the layout manager is attached, since scrolling goes through llm.
		scrollToProgress()

		val adRequest = AdRequest.Builder().build()
		mAdView.loadAd(adRequest)
		mAdView.setAdListener(AdLoadListener())

		PreferenceUtils.setOnLevelItemClickListener(rvLevel, object : OnLevelClickListener {

			override fun onLevelClick(position: Int, view: View) {
				val level = position
				// Position 0 skips the score check, so that row always opens.
				if (level != 0) {
					startLevel(this@LevelActivity,level)
				} else {
					openQuiz(this@LevelActivity,level)
				}
			}
		})
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		// The action bar arrow takes the same path as back, so the same exit animation plays.
		if (item.itemId == android.R.id.home) onBackPressed()
		return super.onOptionsItemSelected(item)
	}

	override fun onResume() {
		saveOldScores()
		// Scores may have changed while the quiz screen was shown, so they are re-saved and the
		// rows redrawn before scrolling again.
		adapter.notifyDataSetChanged()
		scrollToProgress()
		mAdView.resume()
		super.onResume()
	}

	// Stores each level's current score as its old score when it is not below the saved highest score.
	fun saveOldScores() {
		for (i in 1..15) {
			val key = "level$i"
			// A missing key reads as "0", so an unplayed level counts as 0.
			val oldScore = getSharedPreferences("RN_GK_ENG_PREF", Context.MODE_PRIVATE).getString("${key}Score", "0")!!.toInt()
			val newScore = PreferenceUtils.getLevelOldScore(this, key).toInt()
			// For example, a stored "level3Score" of 80 against an old score of 60 writes 80,
			// while 50 against 60 writes nothing. Equal values rewrite the same number.
			if(oldScore >= newScore){
				getSharedPreferences("RN_GK_ENG_PREF", Context.MODE_PRIVATE).edit().putString("${key}OldScore",oldScore.toString()).apply()
			}
		}
	}

	override fun onDestroy() {
		mAdView.destroy()
		super.onDestroy()
	}

	override fun onPause() {
		mAdView.pause()
		super.onPause()
	}

	// Counts the levels passed with a score of 75 to 100 and moves the list to that position.
	fun scrollToProgress() {
		var goodScores = 0
		for (i in 1..15) {
			val level = "level$i"
			val highestScore = PreferenceUtils.getLevelOldScore(this,level).toInt()
			if (highestScore in 75..100) goodScores ++
		}
		// For example, if levels 1 to 3 hold 90, 75 and 40 and the rest hold 0, the count is 2 and
		// the list shows position 2.
		llm.scrollToPosition(goodScores)
	}

	companion object {
		@JvmStatic
		fun startLevel(activity: LevelActivity, level: Int) {
			val highestScore = PreferenceUtils.getLevelOldScore(activity, "level$level").toInt()

			// The 75 threshold is the same lower bound that scrollToProgress counts as a good
			// score.
			if (highestScore >= 75) {
				openQuiz(activity, level)
			} else {
				val mDialog = Dialog(activity)
				mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
				val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
				mDialog.setContentView(inflater.inflate(R.layout.previousdialog, null,false))
				mDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
				mDialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
				mDialog.window!!.attributes.windowAnimations = R.style.scoreAnimation
				val timer = Timer()
				// The task receives the dialog together with its timer, and it is scheduled to run
				// 2000 ms after the dialog is shown.
				timer.schedule(QuizActivity.AutoDismissTask(mDialog,timer),2000)
				mDialog.show()
			}
		}

		@JvmStatic
		fun openQuiz(activity: LevelActivity, level: Int) {
			val intent = Intent(activity, QuizActivity::class.java)
			intent.putExtra("level", level)
			activity.startActivity(intent)
			activity.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out)
		}
	}
}
