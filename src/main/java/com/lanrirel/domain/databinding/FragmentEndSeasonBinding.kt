package com.lanrirel.domain.databinding

/** The binding of fragment_end_season (the domain mapper binds it with app.databinding.ImageItemBinding). */
typealias FragmentEndSeasonBinding = app.databinding.ImageItemBaseBinding
