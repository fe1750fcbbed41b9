package com.app.visvpn.app

import android.app.Application

class App : Application()
