package com.app.visvpn.digitad.intro

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.res.ResourceIdsSecondary

class OnBoardingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ResourceIdsSecondary.activity_on_boarding)
    }
}
