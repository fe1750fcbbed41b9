package com.app.visvpn.digitad.intro

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.binding.OnBoardingActivityBinding
import app.res.ResourceIdsSecondary

class OnBoardingActivity : AppCompatActivity() {

    private lateinit var binding: OnBoardingActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<OnBoardingActivityBinding>(this, ResourceIdsSecondary.activity_on_boarding)
    }
}
