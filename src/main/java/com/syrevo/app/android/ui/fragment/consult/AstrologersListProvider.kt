/*
 * Packages the consult screen's filter choices (order type, search text, skill, sort and order,
 * online flag, language and speciality ids, currency symbol, filter and shuffle flags) into a
 * zero-argument factory for AstrologerPagingSource.
 */
package com.syrevo.app.android.ui.fragment.consult

import android.content.Context

class AstrologersListProvider(private val viewModel : ConsultViewModel, private val ordeType : String, private val search : String, private val skill : String,
                              private val sort : String, private val order : String, private val online : String, private val language : ArrayList<Int>,
                              private val specialities : ArrayList<Int>, private val context: Context, private val paymentSymbol : String,
                              private val filtersApplied : Boolean, private val consultShuffled : Boolean) : () -> AstrologerPagingSource {
    override fun invoke(): AstrologerPagingSource {

        // Each call builds a new source and fetches the repository from the view model at that
        // moment, so the fixed filters are reused but no source instance is shared between calls.
        return AstrologerPagingSource(viewModel.getAstrologersListReposistory(), ordeType, search, skill, sort, order, online, language, specialities,
            context, paymentSymbol, filtersApplied, consultShuffled
        )
    }
}
