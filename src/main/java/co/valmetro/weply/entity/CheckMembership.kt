package co.valmetro.weply.entity

/**
 * Whether the user is a member of the account service and of the artist's community, with the
 * guide shown to one who is not. Empty and false until filled in.
 */
class CheckMembership {
    var email = ""
    var isSignUpEvlera = false
    var isSignUpCommunity = false
    var communityIconImgPath = ""
    var guideTitle = ""
    var guideDescription = ""
}
