package co.valmetro.weply.screen.my.view

/** A row of the My tab's list under the name the tab's callbacks use. */
typealias MyItem = app.my.menu.MyListItem
